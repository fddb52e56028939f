/*
 * Presenter for a ForgotPasswordView that holds a SkuQueryListener repository and adds no behavior
 * of its own beyond BasePresenter.
 */
package app.dorneno.vpn.presentation.auth;

import app.dorneno.vpn.common.base.BasePresenter;

import app.dorneno.vpn.billing.SkuQueryListener;
import ui.forgotpassword.ForgotPasswordView;

public final class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public SkuQueryListener repository;

}
