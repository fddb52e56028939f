/*
 * Adds nothing to BasePresenter beyond fixing the view type to BaseView.
 */
package app.dorneno.vpn.presentation.servers.tab;

import app.dorneno.vpn.common.base.BasePresenter;

import ui.base.BaseView;

public final class TabPresenter extends BasePresenter<BaseView> {
}
