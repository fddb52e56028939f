/*
 * Kotlin function object that sends a Throwable to Timber's error log, in the same form as
 * ErrorLogger.
 */
package app.auth.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ThrowableLogger extends FunctionReferenceImpl implements Function1 {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public ThrowableLogger() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object throwable) {
        // A non-Throwable argument fails the cast with ClassCastException; returning Unit
        // satisfies the Function1 contract.
        Timber.e(((Throwable) throwable));
        return Unit.INSTANCE;
    }
}
