/*
 * View contract for the profile screen: redraw on demand and display a given User.
 */
package app.auth.signin;

import app.dorneno.vpn.domain.model.User;

import ui.base.BaseView;

public interface ProfileView extends BaseView {
    void refresh();

    void showUser(User user);
}
