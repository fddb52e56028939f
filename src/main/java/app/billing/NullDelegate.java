/*
 * Supplies the ads configuration as an Observable built from the Firestore "config" collection.
 * AdsConfigMapper turns the resulting query snapshot into an AdsConfig, and each call builds a new
 * Observable.
 */
package app.billing;

import app.dorneno.vpn.billing.BillingStateListener;
import app.dorneno.vpn.domain.model.AdsConfig;

import client.vpn.core.common.rx.RxGetOnSubscribe;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.Observable;

public final class NullDelegate implements BillingStateListener {
    @Override
    public Observable<AdsConfig> getAdsConfig() {
        return Observable.create(new RxGetOnSubscribe<QuerySnapshot>(FirebaseFirestore.getInstance().collection("config")))
                .map(AdsConfigMapper.INSTANCE);
    }
}
