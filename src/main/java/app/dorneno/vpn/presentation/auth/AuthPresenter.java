/*
 * Presenter for an AuthView that holds a SkuQueryListener repository and adds no behavior beyond
 * BasePresenter.
 */
package app.dorneno.vpn.presentation.auth;

import app.dorneno.vpn.common.base.BasePresenter;

import app.dorneno.vpn.billing.SkuQueryListener;
import ui.forgotpassword.AuthView;

public final class AuthPresenter extends BasePresenter<AuthView> {

    public SkuQueryListener repository;

}
