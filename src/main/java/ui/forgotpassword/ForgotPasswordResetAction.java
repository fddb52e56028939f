/*
 * Completion callback for the reset request: calls onResetEmailSent on the presenter's current
 * view, and skips it when no view is attached.
 */
package ui.forgotpassword;

import app.dorneno.vpn.presentation.auth.ForgotPasswordPresenter;

import io.reactivex.functions.Action;

public final class ForgotPasswordResetAction implements Action {
    public final ForgotPasswordPresenter presenter;

    @Override
    public final void run() {
        ForgotPasswordView view = this.presenter.view;
        if (view != null) {
            view.onResetEmailSent();
        }

    }

    public ForgotPasswordResetAction(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
