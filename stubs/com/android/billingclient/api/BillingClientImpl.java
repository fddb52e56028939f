// Stand-in for Play Billing's BillingClientImpl (plain: catalog from -Dbilling.catalog; buys answer unpaid unless a test records a paid one).
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends d.b.a.a.c_2 {
    /** Paid purchases by product type; filled only by recordPaidPurchase. */
    public static final Map<String, List<Purchase>> paid = new HashMap<>();

    public final String b = "stand-in";
    public final boolean h = true;
    public final boolean i = true;
    public final boolean j = true;
    public final boolean l = true;
    public final boolean o;
    public final Context context;
    public final Broadcasts d_4;
    public final ResultReceiver q;
    private boolean ready;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        o = enablePendingPurchases;
        this.context = context;
        d_4 = new Broadcasts(listener);
        q = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                c(new BillingResult(resultCode, ""));
            }
        };
    }

    public static Purchase recordPaidPurchase(String type, String sku) throws Exception {
        List<Purchase> list = paid.computeIfAbsent(type, key -> new ArrayList<>());
        JSONObject json = new JSONObject().put("orderId", "GPA.0000-" + list.size()).put("packageName", "com.guardapp.vpn")
                .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseToken", "token-" + sku + "-" + list.size()).put("acknowledged", false);
        Purchase purchase = new Purchase(json.toString());
        list.add(purchase);
        return purchase;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Marks the client ready without binding any service, unlike Play Billing, which connects
        // to the Play Store and can report failure.
        ready = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(new BillingResult(0, "")));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        // The catalog comes from the file named by billing.catalog, and the listener runs on the
        // caller's thread before this returns, unlike Play Billing, which queries the store and
        // answers later.
        List<SkuDetails> list = new ArrayList<>();
        try {
            String path = System.getProperty("billing.catalog");
            JSONArray catalog = new JSONArray(path == null ? "[]" : new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
            for (int index = 0; index < catalog.length(); index++) {
                JSONObject product = catalog.getJSONObject(index);
                if (params.skus.contains(product.optString("productId")) && params.type.equals(product.optString("type"))) {
                    list.add(new SkuDetails(product));
                }
            }
        } catch (Exception e) {
            listener.onSkuDetailsResponse(new BillingResult(6, e.toString()), null);
            return;
        }
        listener.onSkuDetailsResponse(new BillingResult(0, ""), list);
    }

    @Override
    public Purchase.a_2 b(String type) {
        return new Purchase.a_2(new ArrayList<>(paid.getOrDefault(type, new ArrayList<>())));
    }

    public boolean a() {
        return ready;
    }

    public void c(BillingResult billingResult) {
        d_4.b.a.a(billingResult, null);
    }

    public Future d(Callable callable, long timeoutMillis, Runnable onTimeout) {
        // The timeout and onTimeout arguments are ignored, unlike Play Billing, which runs the
        // timeout action when the task overruns.
        return executor.submit(callable);
    }

    public d.b.a.a.g_2 f() {
        return d.b.a.a.t.m;
    }

    /** The buy intent the store would show; ProxyBillingActivity answers it. */
    public Bundle buyIntent(SkuDetails skuDetails) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        Intent intent = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", skuDetails.getSku());
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    public static final class Broadcasts {
        public final Receiver b;

        Broadcasts(PurchasesUpdatedListener listener) {
            b = new Receiver(listener);
        }
    }

    public static final class Receiver {
        public final PurchasesUpdatedListener a;

        Receiver(PurchasesUpdatedListener listener) {
            a = listener;
        }
    }
}
