/*
 * Takes a BillingFlowParams.Builder through the RxJava Consumer interface, checks its SkuDetails
 * list, copies it into a BillingFlowParams and runs the BillingClientImpl purchase path step by
 * step. Validation rejects a null or empty list, null entries, and SKUs that differ in type or
 * package name. After checks against client flags, it builds an extras Bundle, picks one of three
 * Callables, runs it through the client with a 5000 ms limit and, when the code is 0, starts
 * ProxyBillingActivity with the returned BUY_INTENT. A non-zero code goes to a listener chain on
 * the client and returns early. Failed flag checks, a client whose a() is false, and timeouts or
 * exceptions from the call all end in clientImpl.c(result).
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import d.b.a.a.k;
import d.b.a.a.l;
import d.b.a.a.n;
import d.b.a.a.t;
import d.d.b.a.f.k.b_2;

import io.reactivex.functions.Consumer;

/**
 * 付款流程构建
 */
public final class BillingFlowLauncher<T> implements Consumer {

    /**
     * 获取付款上下文
     */
    public final Activity activity;

    /**
     * 提供BillingClient的管理器
     */
    public final BillingManager params;


    /**
     * Stores the manager and Activity as given; a null Activity is accepted here and later makes
     * accept do nothing.
     */
    public BillingFlowLauncher(BillingManager res1, Activity res2) {
        this.params = res1;
        this.activity = res2;
    }


    /**
     * The argument must be a BillingFlowParams.Builder, or the first cast throws
     * ClassCastException. Validation failures throw IllegalArgumentException to the caller, while
     * billing outcomes are reported through the client rather than returned.
     */
    @Override
    public void accept(Object granted) {

        final BillingFlowParams.Builder params = (BillingFlowParams.Builder) granted;
        final Activity activity = this.activity;
        // With no Activity, nothing is validated or sent.
        if (activity != null) {

            // The client returned here is later cast to BillingClientImpl, so any other
            // BillingClient implementation fails with ClassCastException after validation.
            final BillingClient billingClient = BillingManager.getClient(this.params);

            ArrayList<SkuDetails> listSkus = params.c;
            if (listSkus == null || listSkus.isEmpty()) {
                throw new IllegalArgumentException(
                        "SkuDetails must be provided.");
            } else {
                Iterator<SkuDetails> listIterator = params.c.iterator();
                while (listIterator.hasNext()) {
                    SkuDetails skuDetails = listIterator.next();
                    if (skuDetails == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // Type and package consistency only matter with two or more SKUs; a single SKU
                // goes straight to building the params.
                if (params.c.size() > 1) {
                    // 获得所有SKU的商品类型
                    SkuDetails skuDetails0 = params.c.get(0);
                    String itemType0 = skuDetails0.getType();

                    listIterator = params.c.iterator();
                    while (listIterator.hasNext()) {
                        SkuDetails skuDetails = listIterator.next();
                        // Each SKU's type must equal the first one's; for example, "inapp" first
                        // and "subs" second throws.
                        if (!itemType0.equals(skuDetails.getType())) {
                            throw new IllegalArgumentException(
                                    "SKUs should have the same type.");
                        }
                    }
                    // 如果SKU包名为空
                    String pkg = skuDetails0.d();
                    // An empty or null first package requires every d() to be empty or null too; a
                    // non-empty one requires an exact match, so a later null or empty value
                    // throws.
                    if (TextUtils.isEmpty(pkg)) {
                        listIterator = params.c.iterator();
                        while (listIterator.hasNext()) {
                            // 如果SKU包名不为空,抛出异常
                            SkuDetails skuDetails = listIterator.next();
                            if (!TextUtils.isEmpty(skuDetails.d())) {
                                throw new IllegalArgumentException(
                                        "All SKUs must have the same package name.");
                            }
                        }
                    } else {
                        listIterator = params.c.iterator();
                        while (listIterator.hasNext()) {
                            SkuDetails skuDetails = listIterator.next();
                            if (!pkg.equals(skuDetails.d())) {
                                throw new IllegalArgumentException(
                                        "All SKUs must have the same package name.");
                            }
                        }
                    }
                }
                BillingFlowParams builder = new BillingFlowParams(null);
                builder.a = null;
                builder.d = null;
                builder.b = params.a;
                builder.c = params.b;
                builder.e = 0;
                builder.f = params.c;
                builder.g = false;

                BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                BillingResult result;
                // When a() is false, no further checks run and result becomes t.m in the else
                // branch.
                if (clientImpl.a()) {
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll(builder.f);
                    // Type and package for the request come from the first SKU only; the
                    // validation above makes the other SKUs match it.
                    SkuDetails skuDetails = skuDetailsList.get(0);
                    String itemType = skuDetails.getType();
                    // A first SKU of type "subs" stops here when h is false, giving t.o.
                    if (itemType.equals("subs") && !clientImpl.h) {
                        b_2.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = t.o;
                    } else {
                        // builder.b holds the Builder's a value, so a non-null one marks a
                        // replacement, needs i, and also selects k over n when j is false.
                        boolean replacingSku = builder.b != null;
                        if (replacingSku && !clientImpl.i) {
                            b_2.f("BillingClient", "Current client doesn't support subscriptions update.");
                            result = t.p;
                        } else {
                            // 所有SKU是否都带包名
                            boolean allHavePackageName = true;
                            // allHavePackageName stays true only when every d() is non-empty; the
                            // first empty value ends the scan.
                            Iterator<SkuDetails> listIterator0 = builder.f.iterator();
                            while (listIterator0.hasNext()) {
                                SkuDetails skuDetails0 = listIterator0.next();
                                if (skuDetails0.d().isEmpty()) {
                                    allHavePackageName = false;
                                    break;
                                }
                            }
                            // With a, d, e and g fixed above, only allHavePackageName can make the
                            // left side true, and it then blocks the purchase only when j is
                            // false.
                            if ((builder.g || builder.a != null || builder.d != null || builder.e != 0
                                    || allHavePackageName) && !clientImpl.j) {
                                b_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                result = t.h;
                            } else {
                                // 字符串加入付费款次
                                String skuId = "";
                                // Joins the SKUs with ", " for logging only; two entries give "A,
                                // B", where each part is that SkuDetails' string form.
                                for (int index = 0; index < skuDetailsList.size(); index++) {
                                    skuId = skuId + skuDetailsList.get(index);
                                    if (index < skuDetailsList.size() - 1) {
                                        skuId = skuId + ", ";
                                    }
                                }

                                b_2.c("BillingClient", "Constructing buy intent for " + skuId + ", item type: " + itemType);
                                Callable callable;
                                // When j is true the request carries an extras Bundle and runs
                                // through l; otherwise k or n are used without one.
                                if (clientImpl.j) {
                                    final boolean enableBilling5Support = clientImpl.l;
                                    final boolean enablePendingPurchases = clientImpl.o;
                                    String libraryVersion = clientImpl.b;
                                    Bundle bundleCreate = new Bundle();
                                    bundleCreate.putString("playBillingLibraryVersion", libraryVersion);
                                    int i3 = builder.e;
                                    if (i3 != 0) {
                                        bundleCreate.putInt("prorationMode", i3);
                                    }
                                    if (!TextUtils.isEmpty(builder.a)) {
                                        bundleCreate.putString("accountId", builder.a);
                                    }
                                    if (!TextUtils.isEmpty(builder.d)) {
                                        bundleCreate.putString("obfuscatedProfileId", builder.d);
                                    }
                                    if (builder.g) {
                                        bundleCreate.putBoolean("vr", true);
                                    }
                                    ArrayList<String> skuList = new ArrayList<>();
                                    // Only the Builder's a value, copied into builder.b, can
                                    // become skusToReplace, as a one-item list.
                                    if (!TextUtils.isEmpty(builder.b)) {
                                        skuList.add(builder.b);
                                    }
                                    if (!skuList.isEmpty()) {
                                        bundleCreate.putStringArrayList("skusToReplace", skuList);
                                    }

                                    if (!TextUtils.isEmpty(builder.c)) {
                                        bundleCreate.putString("oldSkuPurchaseToken", builder.c);
                                    }
                                    // Client flags l and o must both be true for
                                    // enablePendingPurchases to be added.
                                    if (enableBilling5Support && enablePendingPurchases)
                                    {
                                        bundleCreate.putBoolean("enablePendingPurchases", true);
                                    }
                                    // skuDetailsToken and skuPackageName are taken from the first
                                    // SKU only.
                                    if (!skuDetails.b.optString("skuDetailsToken").isEmpty())
                                    {
                                        bundleCreate.putString("skuDetailsToken", skuDetails.b.optString("skuDetailsToken"));
                                    }
                                    String skuPackageName = skuDetails.d();
                                    if (!TextUtils.isEmpty(skuPackageName))
                                    {
                                        bundleCreate.putString("skuPackageName", skuPackageName);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence)null))
                                    {
                                        bundleCreate.putString("accountName", (String)null);
                                    }
                                    // Each SKU after the first goes into additionalSkus by
                                    // getSku(); three SKUs give a two-item list of the second and
                                    // third IDs.
                                    if (skuDetailsList.size() > 1)
                                    {
                                        ArrayList<String> arrayList2 = new ArrayList<>(skuDetailsList.size() - 1);
                                        for (int i2 = 1; i2 < skuDetailsList.size(); i2++) {
                                            arrayList2.add(skuDetailsList.get(i2).getSku());
                                        }
                                        bundleCreate.putStringArrayList("additionalSkus", arrayList2);
                                    }
                                    // 购买请求的类型
                                    int type = 6;
                                    // The type is 9 when l is true, else 7 when builder.g is set,
                                    // else 6; since g is fixed to false above, only 9 or 6 occurs.
                                    if (enableBilling5Support) {
                                        type = 9;
                                    } else if (builder.g) {
                                        type = 7;
                                    }

                                    callable = new l(clientImpl, type, skuDetails, itemType, builder, bundleCreate);
                                } else {
                                    if (replacingSku) {
                                        callable = new k(clientImpl, builder, skuDetails);
                                    } else {
                                        callable = new n(clientImpl, skuDetails, itemType);
                                    }
                                }
                                // d receives the Callable, 5000 ms and null; get then waits at
                                // most 5000 ms on its own, and an expired wait raises
                                // TimeoutException.
                                Future futureD = clientImpl.d(callable, 5000L, null);

                                try {
                                    Bundle bundle = (Bundle) futureD.get(5000L, TimeUnit.MILLISECONDS);
                                    final int responseCode = b_2.a(bundle, "BillingClient");
                                    String debugMessage0 = b_2.e(bundle, "BillingClient");
                                    // A non-zero value from b_2.a is logged, wrapped with the
                                    // string from b_2.e into a BillingResult, and passed to
                                    // clientImpl.d_4.b.a.a with a null second argument; the method
                                    // then returns without calling c.
                                    if (responseCode != 0) {
                                        b_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResult.Builder resultBuilder = BillingResult.newBuilder();
                                        resultBuilder.a = responseCode;
                                        resultBuilder.b = debugMessage0;
                                        BillingResult billingResult = resultBuilder.build();
                                        clientImpl.d_4.b.a.a(billingResult, null);
                                        return;
                                    }

                                    // On 0, ProxyBillingActivity is started from the caller's
                                    // Activity with the client's q as result_receiver and the
                                    // Bundle's BUY_INTENT; t.l is read but unused, and the method
                                    // returns without calling c.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("result_receiver", clientImpl.q);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                    BillingResult launched = t.l;
                                    return;
                                } catch (CancellationException anyError) {
                                    b_2.f("BillingClient", "Time out while launching billing flow: ; for sku: " + skuId + "; try to reconnect");
                                    result = t.n;
                                } catch (TimeoutException timeoutException) {
                                    b_2.f("BillingClient", "Time out while launching billing flow: ; for sku: " + skuId + "; try to reconnect");
                                    result = t.n;
                                } catch (Exception exception) {
                                    b_2.f("BillingClient", "Exception while launching billing flow: ; for sku: " + skuId + "; try to reconnect");
                                    result = t.m;
                                }
                            }
                        }
                    }
                } else {
                    result = t.m;
                }

                // Reached by every path that neither returned nor threw, so failed flag checks,
                // t.m from a client whose a() is false, and call errors are all delivered the same
                // way.
                clientImpl.c(result);
            }
        }

    }
}
