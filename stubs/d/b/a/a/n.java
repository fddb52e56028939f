// Stand-in for Play Billing's plain buy-intent callable (answers the stand-in's buy intent).
package d.b.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

public class n extends l {
    public n(BillingClientImpl client, SkuDetails skuDetails, String itemType) {
        super(client, 3, skuDetails, itemType, null, null);
    }
}
