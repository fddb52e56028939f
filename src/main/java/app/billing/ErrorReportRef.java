/*
 * Wraps Timber.e(Throwable) as a one-argument Kotlin function reference, so invoke logs the given
 * Throwable through Timber and returns Unit.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class ErrorReportRef extends FunctionReferenceImpl implements Function1 {

    public static final ErrorReportRef INSTANCE = new ErrorReportRef();

    public ErrorReportRef() {

        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Timber.e((Throwable) p1);
        return Unit.INSTANCE;
    }
}
