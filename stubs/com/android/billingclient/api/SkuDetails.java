// Stand-in for Play Billing's SkuDetails (one product of the catalog, as JSON).
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    /**
     * Takes already parsed JSON; Play Billing's constructor parses a string and can throw.
     */
    public SkuDetails(JSONObject json) {
        b = json;
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String b() {
        return getSku();
    }

    public String getType() {
        return b.optString("type");
    }

    public String d() {
        return b.optString("packageName");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return b.optString("price_currency_code");
    }
}
