// Stand-in for Play Billing's PurchasesUpdatedListener (method named as BillingFlowLauncher calls it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
