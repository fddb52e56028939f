/*
 * View contract told when a password change has completed.
 */
package ui.changepassword;

import ui.base.BaseView;

public interface ChangePasswordView extends BaseView {
    void onPasswordChanged();
}
