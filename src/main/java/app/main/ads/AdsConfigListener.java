/*
 * View contract for a screen that can display ads described by an AdsConfig.
 */
package app.main.ads;

import app.dorneno.vpn.domain.model.AdsConfig;

import ui.base.BaseView;

public interface AdsConfigListener extends BaseView {
    void showAds(AdsConfig adsConfig);
}
