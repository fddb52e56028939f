/*
 * View contract called once a reset-email request completes.
 */
package ui.forgotpassword;

import ui.base.BaseView;

public interface ForgotPasswordView extends BaseView {
    void onResetEmailSent();
}
