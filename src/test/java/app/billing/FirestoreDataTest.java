/*
 * Robolectric tests that run sync, user update, user observation and the server list against
 * FirebaseFirestore.getInstance(), then read the stored results back. getResult() is called
 * straight after writes and reads, so each task must already be complete by then. idle() drains
 * the main looper so that callbacks posted there arrive before the assertions. Emails built from
 * System.nanoTime keep each test's documents apart.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dorneno.vpn.domain.model.Server;
import app.dorneno.vpn.domain.model.User;
import app.dorneno.vpn.presentation.servers.ServerListPresenter;
import app.servers.ServerListFragment;
import app.servers.ServerListView;
import app.vpn.core.common.util.CountryFlags;
import app.vpn.core.common.util.SyncType;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirestoreDataTest {
    /**
     * The users collection, whose documents these tests key by email.
     */
    private final CollectionReference users = FirebaseFirestore.getInstance().collection("users");

    /**
     * Builds a map from alternating key and value arguments; for example, map("a", 1, "b", 2)
     * gives {a=1, b=2}. An odd argument count throws ArrayIndexOutOfBoundsException, and a
     * non-String key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * Runs every task currently queued on the main looper, so callbacks posted there arrive before
     * the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceRecordAtLaunchOnPurchaseAndForTraffic() {
        TrafficSyncer repository = new TrafficSyncer();
        repository.contextApp = RuntimeEnvironment.getApplication();
        // The device document is keyed by the anonymous ID. It is seeded with a purchase field, so
        // the PURCHASE sync can be seen to remove it.
        DocumentReference ref = FirebaseFirestore.getInstance().collection("anonymous").document(CountryFlags.anonymousId.getValue());
        ref.set(map("purchase", map("orderId", "o1")));

        // The first launch must write lastLogin, createAt and a deviceInfo map whose package
        // matches the app.
        repository.syncData(SyncType.LAUNCH, null, 0, 0);
        DocumentSnapshot launched = ref.get().getResult();
        assertNotNull(launched.get("lastLogin"));
        assertNotNull(launched.get("createAt"));
        assertEquals(repository.contextApp.getPackageName(), launched.get("deviceInfo.package"));
        // Sets createAt to a fixed value, and the second launch must leave that value unchanged.
        ref.set(map("createAt", "2020-01-01 00:00:00"), SetOptions.merge());
        repository.syncData(SyncType.LAUNCH, null, 0, 0);
        assertEquals("2020-01-01 00:00:00", ref.get().getResult().get("createAt"));

        // After a PURCHASE sync and two traffic syncs, purchase is gone. Traffic adds up per
        // field: upload 10 + 5 = 15 and download 20 + 0 = 20, both read back as longs.
        repository.syncData(SyncType.PURCHASE, null, 0, 0);
        repository.syncData(SyncType.TRAFFIC, null, 10, 20);
        repository.syncData(SyncType.TRAFFIC, null, 5, 0);
        DocumentSnapshot synced = ref.get().getResult();
        assertFalse(synced.getData().containsKey("purchase"));
        assertEquals(15L, synced.get("traffic.upload"));
        assertEquals(20L, synced.get("traffic.download"));
        assertNotNull(synced.get("lastLogin"));
    }

    @Test
    public void updateChangesNestedFieldDeletesFieldAndNeedsTheDocument() throws Exception {
        // nanoTime makes the email unique, so documents from earlier runs do not interfere.
        String email = "upd" + System.nanoTime() + "@example.com";
        users.document(email).set(map("email", email, "purchase", "token", "premium", map("orderId", "o1", "productId", "gold_monthly")));
        // Dotted keys address a nested field, and FieldValue.delete() removes a field.
        Map<String, Object> updates = map("premium.orderId", "o2", "purchase", FieldValue.delete());

        new UserUpdateCallable<>(new User(email, ""), updates).call();
        DocumentSnapshot updated = users.document(email).get().getResult();
        // Only premium.orderId changes. Its sibling productId and the email remain, and purchase
        // is removed.
        assertEquals("o2", updated.get("premium.orderId"));
        assertEquals("gold_monthly", updated.get("premium.productId"));
        assertFalse(updated.getData().containsKey("purchase"));
        assertEquals(email, updated.getString("email"));

        // For a user with no document, the update must not throw and must not create one.
        new UserUpdateCallable<>(new User("x" + email, ""), updates).call();
        assertFalse(users.document("x" + email).get().getResult().exists());
    }

    @Test
    public void observedUserGetsCurrentStateThenSavedPurchase() throws Exception {
        String email = "obs" + System.nanoTime() + "@example.com";
        users.document(email).set(map("email", email));
        TrafficSyncer repository = new TrafficSyncer();
        List<User> seen = new ArrayList<>();
        // Once the looper runs, subscribing delivers the current state, then one more item for
        // each document change.
        Disposable updates = repository.observeUser(new User(email, "")).subscribe(seen::add);
        idle();
        assertEquals(1, seen.size());

        // Saving a premium map with productId gold_yearly through the first observed user must
        // produce a second item with that product and the same email.
        new UserPurchaseSaveCallable<>(seen.get(0), map("premium", map("productId", "gold_yearly")), null).call();
        idle();
        assertEquals(2, seen.size());
        assertEquals("gold_yearly", seen.get(1).getProductId());
        assertEquals(email, seen.get(1).getEmail());

        // After dispose, a new write must leave nothing queued on the main looper, which shows the
        // listener is gone.
        updates.dispose();
        users.document(email).set(map("email", email));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void serverListQueryKeepsActiveServersOrderedByPremium() throws Exception {
        CollectionReference servers = FirebaseFirestore.getInstance().collection("Servers");
        // Three servers: ord-1 is premium and active, ord-2 is free and active, and ord-3 has
        // status false.
        servers.document("ord-1").set(map("country", "A", "host", "ord-1", "premium", true, "status", true));
        servers.document("ord-2").set(map("country", "B", "host", "ord-2", "premium", false, "status", true));
        servers.document("ord-3").set(map("country", "C", "host", "ord-3", "premium", false, "status", false));
        List<Server> shown = new ArrayList<>();
        ServerListPresenter presenter = new ServerListPresenter();
        presenter.serverRepository = new FirestoreServerRepository();
        // A stub view that collects whatever list the presenter shows and ignores errors and
        // loading.
        presenter.view = new ServerListView() {
            public void showServers(List<Server> list) { shown.addAll(list); }
            public void showError(Throwable throwable) { }
            public void showLoading(boolean loading) { }
        };
        ServerListFragment fragment = new ServerListFragment();
        fragment.presenter = presenter;
        // afterViews starts the load with no real view attached, then the loop waits up to 40
        // rounds of 25 ms for the first list.
        fragment.afterViews();
        for (int i = 0; i < 40 && shown.isEmpty(); i++) {
            Thread.sleep(25);
            idle();
        }
        List<String> hosts = new ArrayList<>();
        for (int i = 0; i < shown.size(); i++) {
            hosts.add(shown.get(i).getHost());
            // A premium server must never be followed by a free one, so every free server comes
            // first. For example, [free, premium] passes and [premium, free] fails.
            assertFalse(i > 0 && Boolean.TRUE.equals(shown.get(i - 1).getPremium()) && !Boolean.TRUE.equals(shown.get(i).getPremium()));
        }
        // Other documents may share the collection, so only these three hosts are checked: both
        // active ones present and ord-3 absent.
        assertTrue(hosts.contains("ord-1") && hosts.contains("ord-2") && !hosts.contains("ord-3"));
    }
}
