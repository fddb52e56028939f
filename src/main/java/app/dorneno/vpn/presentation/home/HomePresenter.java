/*
 * Tracks VPN state and traffic for a HomeView. While the host is resumed, a local receiver on
 * "connectionState" works on each broadcast. It hides loading on CONNECTED and shows it on
 * DISCONNECTED. It also passes the upload and download strings to the view and feeds them, parsed,
 * into syncDataIfNeed. That method throttles traffic syncs through the repository using
 * lastSyncTime and lastCheckTime. connect and disconnect delegate to OpenVPNService with
 * contextApp, which must be set before onResume or either call.
 */
package app.dorneno.vpn.presentation.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dorneno.vpn.common.base.BasePresenter;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.Objects;

import app.dorneno.vpn.billing.SkuQueryListener;
import app.dorneno.vpn.presentation.home.helpers.HomeView;
import app.dorneno.vpn.presentation.home.helpers.SyncResetTask;
import app.dorneno.vpn.domain.model.Server;
import app.vpn.core.common.util.SyncType;

import timber.log.Timber;

public final class HomePresenter extends BasePresenter<HomeView> {

    public Context contextApp;
    public SkuQueryListener repository;
    public long lastSyncTime;
    public long lastCheckTime;

    /**
     * Objects.equals gives false when the static field D is null.
     */
    public final boolean isConnected() {
        return Objects.equals(OpenVPNService.D, "CONNECTED");
    }

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String state = intent.getStringExtra("state");
                if (state != null) {
                    Timber.i("handleBroadcastReceiver: " + state);

                    if (Objects.equals(state, "CONNECTED")) {
                        HomeView view = HomePresenter.this.view;
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                    if (Objects.equals(state, "DISCONNECTED")) {
                        HomeView view = HomePresenter.this.view;
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                }
            }

            // Runs for every non-null intent, even one with no state extra, so the view may
            // receive null upload or download strings.
            if (intent != null) {
                String upload = intent.getStringExtra("upload");
                String download = intent.getStringExtra("download");
                HomeView view = HomePresenter.this.view;
                if (view != null) {
                    view.showMessage(upload, download);
                }
                // Both extras must be decimal text here, because Long.parseLong throws on anything
                // else.
                if (upload != null && download != null) syncDataIfNeed(Long.parseLong(upload), Long.parseLong(download));
            }
        }
    };

    public final void connect(Server server) {
        OpenVPNService.connect(contextApp, server != null ? server.getHost() : null);
    }

    public final void disconnect() {
        OpenVPNService.disconnect(contextApp);
    }

    /** Traffic is counted from the first report; once a minute has passed it is added to the device record. */
    public final void syncDataIfNeed(long upload, long download) {
        lastCheckTime = System.currentTimeMillis();
        // A zero lastSyncTime means no report has been seen yet, so the one-minute window starts
        // at the first report. For example, reports at 0s, 30s and 61s trigger a sync only at 61s.
        if (lastSyncTime == 0) lastSyncTime = lastCheckTime;
        if (lastCheckTime - lastSyncTime >= 60000) {
            repository.syncData(SyncType.TRAFFIC, null, upload, download);
            new SyncResetTask(this).run();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Registering on ON_RESUME and unregistering on ON_PAUSE means broadcasts sent while
        // paused are never received.
        LocalBroadcastManager.getInstance(contextApp).registerReceiver(stateReceiver,
                new IntentFilter("connectionState"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        LocalBroadcastManager.getInstance(contextApp)
                .unregisterReceiver(this.stateReceiver);
    }
}
