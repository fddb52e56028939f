/*
 * Kotlin function object that passes a Throwable to Timber's error log, for use wherever a
 * one-argument callback returning Unit is expected.
 */
package app.auth.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        // Describes this object as a reference to Timber.e with one Throwable argument.
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object throwable) {
        Timber.e(((Throwable) throwable));
        return Unit.INSTANCE;
    }
}
