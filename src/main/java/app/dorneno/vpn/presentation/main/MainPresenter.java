package app.dorneno.vpn.presentation.main;

import app.dorneno.vpn.common.base.BasePresenter;

import app.dorneno.vpn.billing.BillingStateListener;
import app.dorneno.vpn.billing.SkuQueryListener;
import app.main.ads.AdsConfigListener;

public final class MainPresenter extends BasePresenter<AdsConfigListener> {

    public SkuQueryListener repository;
    public BillingStateListener settingsRepository;

}
