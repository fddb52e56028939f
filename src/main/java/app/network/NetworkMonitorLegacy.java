/*
 * NetworkMonitor built on the CONNECTIVITY_ACTION broadcast. register stores the callback and
 * registers this receiver with the stored context. unregister removes the receiver and clears the
 * callback, ignoring its argument.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network.monitor.NetworkMonitor;

public final class NetworkMonitorLegacy extends BroadcastReceiver implements NetworkMonitor {
    private final Context context;
    private final ConnectivityManager manager;
    private NetworkCallback callback;

    public NetworkMonitorLegacy(Context context, ConnectivityManager manager) {
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are not read; the state is recomputed from the active network, so
        // two broadcasts in a row can report the same state.
        if (callback != null) callback.onNetworkStateChanged(getCurrentState());
    }

    @Override
    public void register(NetworkCallback callback) {
        this.callback = callback;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void unregister(NetworkCallback callback) {
        // unregisterReceiver throws IllegalArgumentException when register was not called first.
        context.unregisterReceiver(this);
        this.callback = null;
    }

    @Override
    public boolean hasInternet() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
