/*
 * Runs when an Rx observable is subscribed. It scans the purchase list for the first purchase
 * whose JSON has acknowledged set to false. If there is none, it emits the billing manager's
 * acknowledgeResult and completes right away. Otherwise it reads that purchase's token, builds
 * acknowledge params, and hands them with a listener to the billing client, whose answer decides
 * the outcome. Only a zero response code in that listener emits acknowledgeResult and completes;
 * any other code is only logged.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import d.b.a.a.e0;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import timber.log.Timber;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Acknowledges the first not yet acknowledged purchase of the list; emits the billing
 * manager's result and completes once nothing is left to acknowledge or the
 * acknowledgement succeeded.
 */
public final class PurchaseAcknowledgeEmitter<T> implements ObservableOnSubscribe<Object> {
    public final BillingManager billingManager;
    public final List purchases;

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        Iterator iterator = this.purchases.iterator();
        Object element;
        // Purchases whose JSON says acknowledged are skipped; a missing key defaults to true, so
        // such a purchase is skipped as well. An empty list, or one with nothing left, ends with
        // element null.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (((Purchase) element).c.optBoolean("acknowledged", true));
        Purchase purchase = (Purchase) element;
        if (purchase == null) {
            Object result = billingManager.acknowledgeResult;
            ObservableEmitter<Object> createEmitter = emitter;
            createEmitter.onNext(result);
            createEmitter.onComplete();
        } else {
            JSONObject json = purchase.c;
            // The token key is tried first, with purchaseToken as the fallback.
            String token = json.optString("token", json.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            d.b.a.a.a_2 params = new d.b.a.a.a_2(null);
            params.a = token;
            d.b.a.a.c_2 client = BillingManager.getClient(billingManager);
            d.b.a.a.b_2 listener = new d.b.a.a.b_2() {
                @Override
                public final void a(d.b.a.a.g_2 billingResult) {
                    if (billingResult.a != 0) {
                        Timber.d("acknowledgeNonConsumablePurchasesAsync response is "
                                + billingResult.b);
                    } else {
                        Timber.i("acknowledgePurchase: OK ---> " + purchase);
                        Object result = PurchaseAcknowledgeEmitter.this.billingManager.acknowledgeResult;
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                }
            };
            d.b.a.a.d_2 clientImpl = (d.b.a.a.d_2) client;
            d.b.a.a.g_2 billingResult;
            // The first three checks answer synchronously with a preset result: one when
            // clientImpl.a() is false, one for an empty token, and one when clientImpl.l is false.
            // Each of them reaches the listener through listener.a below.
            if (!clientImpl.a()) {
                billingResult = d.b.a.a.t.m;
            } else if (TextUtils.isEmpty(params.a)) {
                d.d.b.a.f.k.b_2.f("BillingClient", "Please provide a valid purchase token.");
                billingResult = d.b.a.a.t.j;
            } else if (!clientImpl.l) {
                billingResult = d.b.a.a.t.b;
            } else {
                // the listener is notified by the scheduled task itself
                if (clientImpl.d(new d.b.a.a.a0(clientImpl, params, listener), 30000L, new e0(listener)) != null) {
                    // A non-null return from d means the task was scheduled with a 30000 ms
                    // argument, so this method returns at once and emitting is left to the
                    // listener's later callback.
                    return;
                }
                // Reached only when d returned null; the result of f() is handed to the listener
                // synchronously.
                billingResult = clientImpl.f();
            }
            listener.a(billingResult);
        }
    }

    public PurchaseAcknowledgeEmitter(BillingManager billingManager, List purchases) {
        this.billingManager = billingManager;
        this.purchases = purchases;
    }
}
