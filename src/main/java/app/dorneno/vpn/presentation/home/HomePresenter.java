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

public final class HomePresenter extends BasePresenter<HomeView> {

    public Context contextApp;
    public SkuQueryListener repository;
    public long lastStatsTime;
    public long connectionStartTime;

    public final boolean isConnected() {
        return Objects.equals(OpenVPNService.D, "CONNECTED");
    }

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String state = intent.getStringExtra("state");
                if (state != null) {
                    i.a.a_2.d("handleBroadcastReceiver: " + state);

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

            if (intent != null) {
                String upload = intent.getStringExtra("upload");
                String download = intent.getStringExtra("download");
                HomeView view = HomePresenter.this.view;
                if (view != null) {
                    view.showMessage(upload, download);
                }
            }
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        LocalBroadcastManager.getInstance(contextApp).registerReceiver(stateReceiver,
                new IntentFilter("connectionState"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        LocalBroadcastManager.getInstance(contextApp)
                .unregisterReceiver(this.stateReceiver);
    }
}
