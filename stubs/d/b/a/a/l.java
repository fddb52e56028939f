// Stand-in for Play Billing's buy-intent callable with extra params (answers the stand-in's buy intent).
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class l implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final SkuDetails skuDetails;

    /**
     * apiVersion, itemType, params and extras are ignored; only the sku reaches the client's
     * buyIntent, not the Play service.
     */
    public l(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String itemType, BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails);
    }
}
