/*
 * Adds nothing to BasePresenter; it only fixes the view type to BaseView.
 */
package app.dorneno.vpn.presentation.other.policy;

import app.dorneno.vpn.common.base.BasePresenter;

import ui.base.BaseView;

public final class PrivatePolicyPresenter extends BasePresenter<BaseView> {
}
