// Stand-in for Play Billing's acknowledge callable: marks the recorded purchase acknowledged and answers OK.
package d.b.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

public class a0 implements Callable<Object> {
    private final a_2 params;
    private final b_2 listener;

    public a0(d_2 client, a_2 params, b_2 listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Answers t.l for any token, even one matching no recorded purchase, where Play relays the
     * service's answer.
     */
    @Override
    public Object call() throws Exception {
        for (List<Purchase> purchases : BillingClientImpl.paid.values()) {
            for (Purchase purchase : purchases) {
                if (params.a.equals(purchase.c.optString("purchaseToken"))) {
                    purchase.c.put("acknowledged", true);
                }
            }
        }
        listener.a(t.l);
        return null;
    }
}
