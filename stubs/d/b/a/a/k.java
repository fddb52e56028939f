// Stand-in for Play Billing's buy-intent callable replacing an old sku (answers the stand-in's buy intent).
package d.b.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

public class k extends l {
    public k(BillingClientImpl client, BillingFlowParams params, SkuDetails skuDetails) {
        super(client, 5, skuDetails, null, params, null);
    }
}
