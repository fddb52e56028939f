/*
 * Calls the billing client's b with the subs type and returns the purchase list from its result.
 * It substitutes an empty list when there is no result or the result carries no list, so callers
 * never receive null.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.concurrent.Callable;

/**
 * Returns a list of user subscriptions.
 */
public final class SubscriptionPurchasesCallable<V> implements Callable {
    public final BillingManager billingManager;

    @Override
    public Object call() {
        Purchase.a_2 purchasesResult = BillingManager.getClient(billingManager).b("subs");
        List purchases;
        if (purchasesResult != null) {
            purchases = purchasesResult.a;
            if (purchases != null) {
                return purchases;
            }
        }
        purchases = CollectionsKt.emptyList();
        return purchases;
    }

    public SubscriptionPurchasesCallable(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
