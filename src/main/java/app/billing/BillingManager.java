/*
 * Drives the billing round trip: connect() starts billingClient with this object as its state
 * listener. A successful setup answers with a "subs" details query for the ids in MyApp's
 * stringListLiveData, handled by a BillingSkuListener. Purchases reach savePurchases from two
 * places: onSkuDetailsLoaded passes the list from a SubscriptionPurchasesCallable with isNew
 * false, and a passes a delivered update with isNew true. The fields are public and assigned from
 * outside, and billingClient must be set before connect() dereferences it. Every subscription is
 * added to disposables.
 */
package app.billing;

import android.content.Context;

import app.dorneno.vpn.billing.BillingCallbacks;
import app.dorneno.vpn.billing.SkuQueryListener;
import app.dorneno.vpn.common.MyApp;
import app.dorneno.vpn.domain.model.User;
import app.ext.Extensions;
import app.rx.SchedulerHolder;
import app.vpn.core.common.util.SyncType;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.firestore.FieldValue;
import com.google.gson.Gson;

import d.b.a.a.c_2;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Connects the billing client, loads the products and restores, acknowledges and saves purchases.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public Context contextApp;
    public SkuQueryListener userRepository;
    public c_2 billingClient;
    public BillingCallbacks billingCallbacks;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Object acknowledgeResult = Boolean.TRUE;

    public static c_2 getClient(BillingManager billingManager) {
        return billingManager.billingClient;
    }

    public final void connect() {
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK. On any other result no product query is
        // made, so no products load.
        if (billingResult.getResponseCode() == 0) {
            List<String> skus = MyApp.getInstance().stringListLiveData.getValue();
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build(),
                    new BillingSkuListener(this));
        }
    }

    public final void onSkuDetailsLoaded() {
        Extensions.addTo(Observable.fromCallable(new SubscriptionPurchasesCallable(this))
                .subscribe(purchases -> savePurchases((List<Purchase>) purchases, false),
                        new ProductErrorHandler(ErrorReportRef.INSTANCE)), disposables);
    }

    @Override
    public void a(BillingResult billingResult, List<Purchase> purchases) {
        // An error code or a null list stops here, so neither userRepository nor billingCallbacks
        // hears of it.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            savePurchases(purchases, true);
        }
    }

    /** Acknowledges, saves to users/<email> and anonymous/<device id>, then hands the first purchase (or none) on. */
    private void savePurchases(List<Purchase> purchases, boolean isNew) {
        // The acknowledge step must emit before flatMap calls saveToUser, so the user draft is
        // read and the write is built only after acknowledging. The value it emits is ignored, and
        // the list passed in is the one that gets saved.
        Extensions.addTo(Observable.create(new PurchaseAcknowledgeEmitter(this, purchases))
                .flatMap(result -> Observable.fromCallable(saveToUser(purchases)))
                .compose(SchedulerHolder.scheduler)
                .subscribe(saved -> {
                    List<Purchase> list = (List<Purchase>) saved;
                    userRepository.syncData(SyncType.PURCHASE, list, 0, 0);
                    if (billingCallbacks != null) {
                        // For example, a saved list [A, B] reports A, and an empty list reports
                        // null.
                        billingCallbacks.onPurchase(list.isEmpty() ? null : list.get(0), isNew);
                    }
                }, new ProductErrorHandler(ErrorReportRef.INSTANCE)), disposables);
    }

    /** Built once acknowledged, so that the saved purchase says so. */
    private Callable saveToUser(List<Purchase> purchases) {
        User user = User.Companion.getDraft();
        // Without a draft user nothing is written, and the list passes through unchanged.
        if (user == null) {
            return () -> purchases;
        } else if (purchases.isEmpty()) {
            return new UserUpdateCallable(user, Collections.singletonMap("premium", FieldValue.delete()));
        }
        // Only the first purchase counts: its raw JSON is parsed with Gson into the
        // DeviceInfoMapType type and stored whole as premium.
        Object premium = new Gson().fromJson(purchases.get(0).getOriginalJson(), new DeviceInfoMapType().getType());
        return new UserPurchaseSaveCallable(user, Collections.singletonMap("premium", premium), purchases.get(0));
    }
}
