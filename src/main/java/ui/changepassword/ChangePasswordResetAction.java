/*
 * Completion callback for a password change: calls onPasswordChanged on the presenter's current
 * view, and does nothing when no view is attached.
 */
package ui.changepassword;

import app.dorneno.vpn.presentation.password.ChangePasswordPresenter;

import io.reactivex.functions.Action;

public final class ChangePasswordResetAction implements Action {
    public final ChangePasswordPresenter presenter;

    @Override
    public final void run() {
        ChangePasswordView view = this.presenter.view;
        if (view != null) {
            view.onPasswordChanged();
        }

    }

    public ChangePasswordResetAction(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
