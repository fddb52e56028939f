// Stand-in for Play Billing's BillingClient under its obfuscated name (joined by extending BillingClient).
package d.b.a.a;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

public abstract class c_2 extends BillingClient {
    public abstract Purchase.a_2 b(String type);
}
