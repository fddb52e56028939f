/*
 * Robolectric tests of the Premium tab and the purchase flow. Each test builds MainActivity,
 * reaches the PremiumFragment through the AdsFragment's tab list, publishes two product ids and
 * then polls the main looper until prices, preferences, views or Firestore documents reach the
 * expected state. Purchases are recorded in BillingClientImpl before open(), so they are already
 * there when the screen starts. The billing catalog property and the static paid list are reset
 * before every test so one test's purchases never reach another. The last test calls
 * BillingFlowLauncher directly to check how it rejects bad SkuDetails lists.
 */
package app.billing.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingFlowLauncher;
import app.billing.BillingManager;
import app.dorneno.vpn.common.MyApp;
import app.dorneno.vpn.domain.model.User;
import app.dorneno.vpn.presentation.main.MainActivity;
import app.dorneno.vpn.presentation.premium.ui.PremiumFragment;
import app.main.ads.AdsFragment;
import app.vpn.core.common.util.CountryFlags;
import app.vpn.util.AppUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.guardapp.vpn.R;

import d.b.a.a.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Set by open(); these stay null in a test that has not called it.
     */
    private MainActivity activity;
    private AdsFragment main;
    private PremiumFragment premium;

    @Before
    public void setUp() {
        // The catalog property is set before any screen starts, so every open() gets its prices
        // from the same file. The paid list is static, so clearing it drops purchases recorded by
        // an earlier test.
        System.setProperty("billing.catalog", "stubs/billing-catalog.json");
        BillingClientImpl.paid.clear();
    }

    /**
     * Polls up to 60 times with 50 ms sleeps, about 3 seconds in all. The sleep lets background
     * threads make progress, and the idle runs whatever they posted to the main looper. On timeout
     * it returns quietly, so the caller's following assertions are what fail.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The main screen with its Premium tab, once the app's product ids arrive and the prices are in. */
    private void open() throws InterruptedException {
        // Fragment 0 of the activity is the AdsFragment, and tab 1 of that fragment is the Premium
        // page. Publishing the product ids starts the price query, and the wait ends once both
        // SkuDetails have arrived.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main = (AdsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        premium = (PremiumFragment) main.tabs.get(1);
        MyApp.getInstance().stringListLiveData.setValue(Arrays.asList("gold_monthly", "gold_yearly"));
        waitFor(() -> premium.presenter.skuDetailsList.size() == 2);
    }

    private static DocumentReference doc(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id);
    }

    /**
     * nanoTime makes each buyer's address unique, so documents left by earlier tests never match.
     * The user document is written first and the User draft is saved after it, so open() starts
     * with a signed-in user.
     */
    private static String signIn() {
        String email = "buyer" + System.nanoTime() + "@example.com";
        doc("users", email).set(Collections.singletonMap("email", email));
        new User(email, "secret").saveDraft();
        return email;
    }

    /**
     * The cast throws ClassCastException if the id does not point to a TextView.
     */
    private String text(int id) {
        return ((TextView) premium.findViewCached(id)).getText().toString();
    }

    @Test
    public void pricesFromTheCatalogAfterConnect() throws Exception {
        open();
        // The first entry is the first id published in open().
        assertEquals("gold_monthly", premium.presenter.skuDetailsList.get(0).getSku());
        // The actual text is passed as the assertion message, so a failure shows the price that
        // was displayed.
        assertTrue(text(R.id.tvMonth), text(R.id.tvMonth).contains("4.99"));
        assertTrue(text(R.id.tvYear), text(R.id.tvYear).contains("29.99"));
    }

    @Test
    public void buyingAnswersUnpaid() throws Exception {
        String email = signIn();
        open();
        // No purchase is recorded here, so the billing screen started by this tap ends unpaid.
        premium.findViewCached(R.id.btnGetPremium).performClick();
        Intent[] buy = new Intent[1];
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals. It is assigned inside the condition because
        // getNextStartedActivity hands each intent out only once.
        waitFor(() -> (buy[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ProxyBillingActivity.class.getName(), buy[0].getComponent().getClassName());
        // Creating ProxyBillingActivity with the captured intent runs the purchase screen. The
        // checks that follow expect nothing to change: the premium preference stays false, the
        // info view stays hidden and the user document has no premium field.
        Robolectric.buildActivity(ProxyBillingActivity.class, buy[0]).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppUtils.getPrefBoolean("KEY_PREMIUM"));
        assertEquals(View.GONE, premium.findViewCached(R.id.tvPremiumInfo).getVisibility());
        assertNull(doc("users", email).get().getResult().get("premium"));
    }

    @Test
    public void paidPurchaseIsAcknowledgedSavedSyncedAndShown() throws Exception {
        String email = signIn();
        // Recorded before open(), so the purchase is already present when the new screen asks for
        // purchases.
        Purchase purchase = BillingClientImpl.recordPaidPurchase("subs", "gold_yearly");
        open();
        DocumentReference device = doc("anonymous", CountryFlags.anonymousId.getValue());
        // Both conditions are awaited because the preference and the device document are written
        // separately, and waiting on only one could read the other too early.
        waitFor(() -> AppUtils.getPrefBoolean("KEY_PREMIUM") && device.get().getResult().get("purchase.productId") != null);
        assertTrue(purchase.c.optBoolean("acknowledged"));
        assertEquals("gold_yearly", doc("users", email).get().getResult().get("premium.productId"));
        assertEquals("gold_yearly", device.get().getResult().get("purchase.productId"));
        // With premium, the info view shows on the Premium tab and the ads container on the main
        // screen is hidden.
        assertEquals(View.VISIBLE, premium.findViewCached(R.id.tvPremiumInfo).getVisibility());
        assertEquals(View.GONE, main.findViewCached(R.id.adsContainer).getVisibility());
    }

    @Test
    public void premiumEndsWhenTheSubscriptionEnds() throws Exception {
        signIn();
        BillingClientImpl.recordPaidPurchase("subs", "gold_monthly");
        open();
        waitFor(() -> AppUtils.getPrefBoolean("KEY_PREMIUM"));
        // The second open() builds a new activity after the purchase list is cleared. Its purchase
        // check finds nothing, so premium is turned off and ads show again.
        BillingClientImpl.paid.clear();
        open();
        waitFor(() -> !AppUtils.getPrefBoolean("KEY_PREMIUM") && main.findViewCached(R.id.adsContainer).getVisibility() == View.VISIBLE);
        assertFalse(AppUtils.getPrefBoolean("KEY_PREMIUM"));
        assertEquals(View.VISIBLE, main.findViewCached(R.id.adsContainer).getVisibility());
    }

    /**
     * Copies the varargs into a new ArrayList, which keeps null entries. assertThrows fails the
     * test if accept does not throw IllegalArgumentException, and the exception's message is
     * returned.
     */
    private static String launchError(SkuDetails... skus) {
        f_2.a_2 params = new f_2.a_2(null);
        params.c = new ArrayList<>(Arrays.asList(skus));
        BillingFlowLauncher<?> launcher = new BillingFlowLauncher<>(new BillingManager(),
                Robolectric.buildActivity(Activity.class).get());
        return assertThrows(IllegalArgumentException.class, () -> launcher.accept(params)).getMessage();
    }

    @Test
    public void launcherRejectsMissingNullOrMixedSkus() throws Exception {
        SkuDetails subs = new SkuDetails(new JSONObject("{\"productId\":\"gold_monthly\",\"type\":\"subs\"}"));
        SkuDetails inapp = new SkuDetails(new JSONObject("{\"productId\":\"coins\",\"type\":\"inapp\"}"));
        // Three separate checks, each with its own message: an empty list, a list containing a
        // null, and a list mixing subs and inapp types.
        assertEquals("SkuDetails must be provided.", launchError());
        assertEquals("SKU cannot be null.", launchError(subs, null));
        assertEquals("SKUs should have the same type.", launchError(subs, inapp));
    }
}
