// Stand-in for Play Billing's Purchase (the purchase JSON) and its purchases result (a_2).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public String getOriginalJson() {
        return c.toString();
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    public static final class a_2 {
        public final List<Purchase> a;

        public a_2(List<Purchase> purchases) {
            a = purchases;
        }
    }
}
