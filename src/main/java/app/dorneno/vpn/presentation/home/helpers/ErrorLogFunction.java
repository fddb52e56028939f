/*
 * A Kotlin function object standing for a reference to Timber.e(Throwable): the shared INSTANCE
 * takes one argument, logs it as an error and returns Unit.
 */
package app.dorneno.vpn.presentation.home.helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class ErrorLogFunction extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    public ErrorLogFunction() {
        // These arguments give the reference's arity, owning class, method name and JVM signature.
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object throwable) {
        return invoke((Throwable) throwable);
    }

    public Unit invoke(Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }
}
