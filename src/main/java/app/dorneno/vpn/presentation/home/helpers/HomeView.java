/*
 * Screen contract for the home view: show or hide loading, and show a titled message.
 */
package app.dorneno.vpn.presentation.home.helpers;

import ui.base.BaseView;

public interface HomeView extends BaseView {
    void hideLoading();

    void showLoading();

    void showMessage(String title, String message);
}
