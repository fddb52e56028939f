/*
 * The view contract for the auth screen, which adds a success callback to BaseView.
 */
package ui.forgotpassword;

import ui.base.BaseView;

public interface AuthView extends BaseView {
    void onAuthSuccess();
}
