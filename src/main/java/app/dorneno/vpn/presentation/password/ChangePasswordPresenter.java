/*
 * Sends a new password through the repository, subscribing on the io scheduler and delivering on
 * the main thread. The subscription goes into the base CompositeDisposable, so ON_DESTROY cancels
 * it. Success goes to a ChangePasswordResetAction built with this presenter, and errors go to
 * ChangePasswordErrorHandler.instance through ChangePasswordConsumer.
 */
package app.dorneno.vpn.presentation.password;

import app.dorneno.vpn.billing.SkuQueryListener;
import app.dorneno.vpn.common.base.BasePresenter;
import app.ext.Extensions;
import app.rx.SchedulerHolder;

import ui.changepassword.ChangePasswordConsumer;
import ui.changepassword.ChangePasswordErrorHandler;
import ui.changepassword.ChangePasswordResetAction;
import ui.changepassword.ChangePasswordView;

public final class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {
    public SkuQueryListener repository;

    public final void changePassword(String password) {
        Extensions.addTo(repository.changePassword(password).compose(SchedulerHolder.scheduler)
                .subscribe(new ChangePasswordResetAction(this), new ChangePasswordConsumer(ChangePasswordErrorHandler.instance)),
                getCompositeDisposable());
    }
}
