/*
 * Logs a throwable through Timber.e while acting as a one-argument Kotlin function reference to
 * that method; ChangePasswordConsumer sends every error through the shared instance.
 */
package ui.changepassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class ChangePasswordErrorHandler extends FunctionReferenceImpl implements Function1 {
    public static final ChangePasswordErrorHandler instance = new ChangePasswordErrorHandler();

    public ChangePasswordErrorHandler() {
        // Arity 1, bound to no receiver, naming Timber's static e(Throwable) method.
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Object throwable) {
        Timber.e((Throwable) throwable);
        return Unit.INSTANCE;
    }
}
