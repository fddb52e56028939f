/*
 * Robolectric tests of the main screen: a MainActivity whose first fragment is an AdsFragment with
 * a three-page pager, the first page being the HomeFragment. setUp gives each test a fresh
 * activity. The tests drive it with clicks, EventBus posts, local broadcasts and Firestore writes,
 * then idle the main looper or poll with waitFor before checking views, the pager position and
 * OpenVPNService. Each test writes its server documents under its own ids. The unreadable server
 * is switched off in a finally block, so server lists in later tests, which leave out inactive
 * servers, can still load.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dorneno.vpn.domain.model.Server;
import app.dorneno.vpn.presentation.main.MainActivity;
import app.dorneno.vpn.presentation.other.NetworkErrorActivity;
import app.main.ads.AdsFragment;
import app.servers.ServerListFragment;
import app.vpn.util.AppUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import com.google.firebase.firestore.FirebaseFirestore;
import com.guardapp.vpn.R;

import de.blinkt.openvpn.core.OpenVPNService;

import event.ChangeTabEvent;
import event.ServerEvent;
import event.UiAction;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import ui.dialog.ConfirmDialogFragment;

import vpn.client.core.ui.home.HomeFragment;
import vpn.client.core.ui.servers.tab.ServerTabFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private AdsFragment main;
    private HomeFragment home;

    @Before
    public void setUp() {
        // Idling once runs the fragment transactions posted during startup, so the fragment list
        // is filled before it is read. The ads test calls setUp again to rebuild the screen after
        // changing the premium state.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main = (AdsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        home = (HomeFragment) main.tabs.get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same polling as elsewhere: up to 40 rounds of 50 ms, about 2 seconds, and it returns
     * quietly on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Tapping the server name opens the list inside the home page's serverListContainer. The
     * lookup returns null if nothing opened.
     */
    private ServerListFragment openList() {
        ((TextView) home.findViewCached(R.id.tvServer)).performClick();
        idle();
        return (ServerListFragment) home.getChildFragmentManager().findFragmentById(R.id.serverListContainer);
    }

    private String state() {
        return ((TextView) home.findViewCached(R.id.tvState)).getText().toString();
    }

    @Test
    public void threeTabsAndChangeTabEventSwitchesTab() {
        ViewPager pager = (ViewPager) main.findViewCached(R.id.mainPager);
        assertEquals(3, pager.getAdapter().getCount());
        // ChangeTabEvent.DEFAULT moves the pager to page 1 and moves the bottom selection from
        // Home to Premium.
        EventBus.getDefault().post(ChangeTabEvent.DEFAULT);
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewCached(R.id.navPremium).isSelected());
        assertFalse(main.findViewCached(R.id.navHome).isSelected());
    }

    @Test
    public void connectionStateBroadcastUpdatesHome() {
        // The broadcast carries the state and the traffic figures as string extras, and the home
        // page shows the text for the state it receives.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("connectionState")
                .putExtra("state", "CONNECTED").putExtra("upload", "5").putExtra("download", "7"));
        idle();
        assertEquals(activity.getString(R.string.state_connected), state());
    }

    @Test
    public void serverEventConnectsAndRemoveActionClosesList() {
        ((TextView) home.findViewCached(R.id.tvServer)).performClick();
        idle();
        assertNotNull(home.getChildFragmentManager().findFragmentById(R.id.serverListContainer));
        EventBus.getDefault().post(UiAction.REMOVE_SERVER_LIST_FRAGMENT);
        idle();
        assertNull(home.getChildFragmentManager().findFragmentById(R.id.serverListContainer));

        // Disconnecting first makes sure the connected state afterwards comes from the server
        // event.
        OpenVPNService.disconnect(activity);
        Server server = new Server("Testland", "Capital", "us", false, true, "t.example");
        // With true, posting the event alone connects to the server and selects it. The disconnect
        // test posts false and has to tap the button to connect.
        EventBus.getDefault().post(new ServerEvent(server, true, null));
        idle();
        assertEquals("CONNECTED", OpenVPNService.D);
        assertEquals(server, home.selectedServer);
        assertEquals(activity.getString(R.string.state_connected), state());
    }

    @Test
    public void serverListShowsActiveServersAndRecommendedOnes() throws Exception {
        // Alpha is active and recommended, Beta is active only, Gamma is inactive, and Delta is
        // active and the only premium server. The All tab should list the active servers, and the
        // Recommended tab only the active recommended ones.
        addServer("lst-a", "Alpha", true, true);
        addServer("lst-b", "Beta", true, false);
        addServer("lst-c", "Gamma", false, true);
        addServer("lst-d", "Delta", true, false);
        ((TextView) home.findViewCached(R.id.tvServer)).performClick();
        idle();
        ServerListFragment list = (ServerListFragment) home.getChildFragmentManager().findFragmentById(R.id.serverListContainer);
        // Waits up to 30 rounds of 50 ms until the Recommended tab has received its servers.
        for (int i = 0; i < 30 && list.tabFragments.get(1).servers == null; i++) {
            Thread.sleep(50);
            idle();
        }
        List<String> all = countries(list.tabFragments.get(0));
        List<String> recommended = countries(list.tabFragments.get(1));
        assertTrue(all.contains("Alpha") && all.contains("Beta") && !all.contains("Gamma"));
        assertTrue(recommended.contains("Alpha") && !recommended.contains("Beta") && !recommended.contains("Gamma"));
        // a premium server without premium leads to the Premium tab instead of connecting
        OpenVPNService.disconnect(activity);
        // Calls the adapter's click callback directly with Delta's server. Premium is not set, so
        // the pager moves to the Premium tab and the engine stays disconnected.
        list.tabFragments.get(0).adapter.getOnServerClick().invoke(list.tabFragments.get(0).adapter.getServers().get(all.indexOf("Delta")));
        idle();
        assertEquals(1, ((ViewPager) main.findViewCached(R.id.mainPager)).getCurrentItem());
        assertEquals("DISCONNECTED", OpenVPNService.D);
    }

    /**
     * Every document gets countryCode us, state "-" and a host built from its id. premium is true
     * only for the country Delta.
     */
    private static void addServer(String id, String country, boolean status, boolean recommended) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("country", country);
        doc.put("state", "-");
        doc.put("countryCode", "us");
        doc.put("premium", country.equals("Delta"));
        doc.put("status", status);
        doc.put("recommended", recommended);
        doc.put("host", id + ".example");
        FirebaseFirestore.getInstance().collection("Servers").document(id).set(doc);
    }

    /**
     * Names come in adapter order, so indexOf gives a server's position in the adapter's list.
     */
    private static List<String> countries(ServerTabFragment tab) {
        List<String> names = new ArrayList<>();
        for (Server server : tab.adapter.getServers()) names.add(server.getCountry());
        return names;
    }

    @Test
    public void offlineConnectOpensNetworkError() {
        // A null active network means the device is offline. Tapping connect then starts
        // NetworkErrorActivity and does not connect.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        OpenVPNService.disconnect(activity);
        idle();
        home.findViewCached(R.id.btnConnect).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetworkErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DISCONNECTED", OpenVPNService.D);

        // The error screen is built on its own. Retry starts nothing while the network is null and
        // starts MainActivity once a connected Wi-Fi network is reported.
        NetworkErrorActivity error = Robolectric.buildActivity(NetworkErrorActivity.class).setup().get();
        ConnectivityManager errorManager = (ConnectivityManager) error.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(errorManager).setActiveNetworkInfo(null);
        error.findViewById(R.id.btnRetry).performClick();
        assertNull(shadowOf(error).getNextStartedActivity());
        shadowOf(errorManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        error.findViewById(R.id.btnRetry).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adsConfigGivesBannerAndInterstitialOnlyWithoutPremium() throws Exception {
        // The path is read from the test's working directory, and the sample's config.app map
        // becomes the app config document.
        Map<String, Object> sample = new Gson().fromJson(new FileReader("stubs/firestore-sample.json"), Map.class);
        FirebaseFirestore.getInstance().collection("config").document("app").set(((Map<String, Object>) sample.get("config")).get("app"));
        // Runs the whole check without premium and then with it. Each round clears the purchases,
        // records one when premium, sets the preference and rebuilds the screen, so startup sees a
        // purchase and a preference that agree.
        for (boolean premium : new boolean[] {false, true}) {
            // premium as the store answers it: a paid purchase, restored at the start
            BillingClientImpl.paid.clear();
            if (premium) BillingClientImpl.recordPaidPurchase("subs", "gold_monthly");
            AppUtils.putPrefBoolean("KEY_PREMIUM", premium);
            setUp();
            FrameLayout ads = (FrameLayout) main.findViewCached(R.id.adsContainer);
            // Waits until the interstitial exists and the banner's visibility is the opposite of
            // premium.
            waitFor(() -> main.interstitialAd != null && (ads.getVisibility() == View.VISIBLE) != premium);
            assertNotNull(main.interstitialAd);
            // Without premium the container must be visible with an AdView as its first child.
            // With premium it must not.
            assertEquals(!premium, ads.getVisibility() == View.VISIBLE && ads.getChildAt(0) instanceof AdView);
            boolean[] shown = {false};
            // The replacement ad claims to be loaded and records show() instead of displaying
            // anything, so the test only checks whether the activity asks to show it.
            main.interstitialAd = new InterstitialAd(activity) {
                @Override
                public boolean isLoaded() {
                    return true;
                }

                @Override
                public void show() {
                    shown[0] = true;
                }
            };
            activity.showInterstitialAd();
            assertEquals(!premium, shown[0]);
        }
        // Cleared so that later tests do not start with a paid purchase.
        BillingClientImpl.paid.clear();
        // the id the banner gets: the sample's banner, as the presenter reads it
        assertEquals("ca-app-pub-sample/1111111111", main.presenter.settingsRepository.getAdsConfig().blockingFirst().getBanner());
        // a config without the ads list gives no ad ids, and the default product ids
        FirebaseFirestore.getInstance().collection("config").document("app").set(new HashMap<>());
        // blockingFirst waits for the first config emitted after the empty document is written,
        // and that config has no banner id.
        assertNull(main.presenter.settingsRepository.getAdsConfig().blockingFirst().getBanner());
        // The sample config is written back so later tests read ad ids again.
        FirebaseFirestore.getInstance().collection("config").document("app").set(((Map<String, Object>) sample.get("config")).get("app"));
    }

    @Test
    public void disconnectShowsDisconnectedAndWaveEndingUnconnectedShowsWaiting() {
        OpenVPNService.disconnect(activity);
        idle();
        View button = home.findViewCached(R.id.btnConnect);
        button.performClick(); // no server chosen: the list opens, the engine is not asked
        idle();
        assertNotNull(home.getChildFragmentManager().findFragmentById(R.id.serverListContainer));
        assertEquals("DISCONNECTED", OpenVPNService.D);
        // With false, the server is chosen without connecting, so the next tap of the button is
        // what connects.
        EventBus.getDefault().post(new ServerEvent(new Server("Testland", "Capital", "us", false, true, "t.example"), false, null));
        idle();
        button.performClick();
        idle(); // the wave ends while connected: the state stays
        assertEquals(activity.getString(R.string.state_connected), state());
        // A third tap disconnects, and the state shows disconnected after the idle.
        button.performClick();
        idle();
        assertEquals(activity.getString(R.string.state_disconnected), state());
        // Tapping twice before idling connects and disconnects before the wave finishes, so when
        // it does finish the state shows waiting.
        button.performClick();
        button.performClick(); // disconnected again before the wave ends
        idle();
        assertEquals(activity.getString(R.string.waiting), state());
    }

    @Test
    public void tapOnFreeServerRowConnectsIt() throws Exception {
        addServer("tap-a", "Tapland", true, false);
        OpenVPNService.disconnect(activity);
        ServerListFragment list = openList();
        ServerTabFragment tab = list.tabFragments.get(0);
        waitFor(() -> tab.servers != null);
        RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
        // Row positions are one ahead of the server list, because row 0 holds no server, hence the
        // +1.
        rows.findViewHolderForAdapterPosition(countries(tab).indexOf("Tapland") + 1).itemView.performClick();
        idle();
        assertEquals("Tapland", home.selectedServer.getCountry());
        assertEquals("CONNECTED", OpenVPNService.D);
        // Connecting from a row also closes the server list.
        assertNull(home.getChildFragmentManager().findFragmentById(R.id.serverListContainer));
    }

    @Test
    public void unreadableServerShowsErrorDialogWhoseOkClosesList() throws Exception {
        Map<String, Object> bad = new HashMap<>();
        // A numeric country makes this document unreadable as a server. status is true so that the
        // list tries to load it.
        bad.put("country", 42L);
        bad.put("status", true);
        bad.put("premium", false);
        FirebaseFirestore.getInstance().collection("Servers").document("bad").set(bad);
        try {
            ServerListFragment list = openList();
            // The error dialog is added to the list's own child fragment manager under the tag
            // showMessage, and its positive button closes the whole list.
            waitFor(() -> list.getChildFragmentManager().findFragmentByTag("showMessage") != null);
            ConfirmDialogFragment dialog = (ConfirmDialogFragment) list.getChildFragmentManager().findFragmentByTag("showMessage");
            assertEquals(activity.getString(R.string.alert_dialog_title), dialog.title);
            dialog.getDialog().findViewById(R.id.tvPositive).performClick();
            idle();
            assertNull(home.getChildFragmentManager().findFragmentById(R.id.serverListContainer));
        } finally {
            bad.put("status", false);
            FirebaseFirestore.getInstance().collection("Servers").document("bad").set(bad);
        }
    }
}
