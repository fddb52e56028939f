/*
 * Kotlin function reference to Timber.e(Throwable), used by the anonymous-document sync as its
 * error handler. invoke casts its argument to Throwable, logs it and returns Unit.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class AnonymousErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final AnonymousErrorLogger INSTANCE = new AnonymousErrorLogger();

    @Override
    public Object invoke(Object obj) {
        Timber.e((Throwable) obj);
        return Unit.INSTANCE;
    }

    public AnonymousErrorLogger() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
