// Stand-in for Play Billing's BillingFlowParams and its Builder (fields as BillingFlowLauncher reads them).
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public String a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public BillingFlowParams(Object unused) {
    }

    public static class Builder {
        public String a;
        public String b;
        public ArrayList<SkuDetails> c;
    }
}
