// Stand-in for Play Billing's BillingResult (a response code and a debug message).
package com.android.billingclient.api;

public class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public int a;
        public String b;

        public BillingResult build() {
            return new BillingResult(a, b);
        }
    }
}
