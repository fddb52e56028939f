/*
 * Navigates to main whenever a sync result arrives, whether success is true or false, provided a
 * view is attached. Errors are only logged with Timber.
 */
package app.dorneno.vpn.presentation.splash;

import app.dorneno.vpn.common.base.BasePresenter;
import app.ui.splash.SplashView;

import timber.log.Timber;

public final class SplashPresenter extends BasePresenter<SplashView> {

    public final void handleSyncSuccess(boolean success) {
        if (view != null) view.navigateToMain();
    }

    public final void handleError(Throwable throwable) {
        Timber.e(throwable);
    }
}
