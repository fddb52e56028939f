// Stand-in for Play Billing's BillingClientImpl under its obfuscated name (joined by extending BillingClientImpl).
package d.b.a.a;

import android.content.Context;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class d_2 extends BillingClientImpl {
    public d_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(enablePendingPurchases, context, listener);
    }
}
