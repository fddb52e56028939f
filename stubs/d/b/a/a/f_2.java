// Stand-in for Play Billing's BillingFlowParams and its Builder (a_2) under their obfuscated names.
package d.b.a.a;

import com.android.billingclient.api.BillingFlowParams;

public class f_2 extends BillingFlowParams {
    f_2() {
        super(null);
    }

    public static class a_2 extends BillingFlowParams.Builder {
        public a_2(Object unused) {
        }
    }
}
