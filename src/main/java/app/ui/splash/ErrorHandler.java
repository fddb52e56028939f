/*
 * Wraps SplashPresenter.handleError as a one-argument Kotlin function so it can serve as an Rx
 * error callback. invoke casts its argument to Throwable, rejects null, forwards it to the
 * receiver and returns Unit.
 */
package app.ui.splash;

import app.dorneno.vpn.presentation.splash.SplashPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object o) {
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullParameter(error, "p1");
        ((SplashPresenter) this.receiver).handleError(error);
        return Unit.INSTANCE;
    }

    public ErrorHandler(SplashPresenter presenter) {
        super(1, presenter, SplashPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }
}
