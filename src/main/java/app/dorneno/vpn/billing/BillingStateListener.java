/*
 * Exposes the current advertising configuration as an Observable stream.
 */
package app.dorneno.vpn.billing;

import app.dorneno.vpn.domain.model.AdsConfig;

import io.reactivex.Observable;

public interface BillingStateListener {
    Observable<AdsConfig> getAdsConfig();
}
