/*
 * Billing result callbacks: a finished purchase with where it was made, and loaded product
 * details.
 */
package app.dorneno.vpn.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface BillingCallbacks {
    void onPurchase(Purchase purchase, boolean isPurchasedFromVPNService);

    void onSkuDetailsResponse(List<? extends SkuDetails> skuDetailsList);
}
