/*
 * Receives the result of a SKU details query. Only a successful response with a non-null list is
 * passed on: first to the owner's callbacks, then to the owner itself.
 */
package app.billing;

import app.dorneno.vpn.billing.BillingCallbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class BillingSkuListener implements SkuDetailsResponseListener {
    public final BillingManager owner;

    public BillingSkuListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    @Override // SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Response code 0 is the Play Billing OK code. Any other code, or a null list, is dropped
        // silently, so neither the callbacks nor onSkuDetailsLoaded run.
        if (billingResult.getResponseCode() == 0 && list != null) {
            BillingCallbacks billingCallbacks = this.owner.billingCallbacks;
            if (billingCallbacks != null) {
                billingCallbacks.onSkuDetailsResponse(list);
            }
            // Runs even when billingCallbacks is null, and only after the callbacks have received
            // the list.
            this.owner.onSkuDetailsLoaded();
        }
    }
}
