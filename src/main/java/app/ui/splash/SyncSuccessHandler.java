/*
 * A function reference to SplashPresenter.handleSyncSuccess, used as the Rx success callback.
 * invoke unboxes the Boolean but ignores its value, then tells the presenter's view, if one is
 * attached, to navigate to the main screen.
 */
package app.ui.splash;

import app.dorneno.vpn.presentation.splash.SplashPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SyncSuccessHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        SplashView view = ((SplashPresenter) this.receiver).view;
        if (view != null) {
            view.navigateToMain();
        }
        return Unit.INSTANCE;
    }

    public SyncSuccessHandler(SplashPresenter presenter) {
        super(1, presenter, SplashPresenter.class, "handleSyncSuccess", "handleSyncSuccess(Z)V", 0);
    }
}
