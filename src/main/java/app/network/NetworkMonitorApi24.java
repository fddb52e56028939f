/*
 * NetworkMonitor built on ConnectivityManager's default-network callback, available from API 24.
 * register stores the callback and registers systemCallback. unregister removes systemCallback and
 * clears the field, ignoring its argument, so any later event finds null and is dropped.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import app.network.monitor.NetworkMonitor;

public final class NetworkMonitorApi24 implements NetworkMonitor {
    private final ConnectivityManager manager;
    private NetworkMonitor.NetworkCallback callback;

    private final ConnectivityManager.NetworkCallback systemCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Availability is reported as CONNECTED without checking.
            if (callback != null) callback.onNetworkStateChanged(NetworkState.CONNECTED);
        }

        @Override
        public void onLost(Network network) {
            // A loss re-checks the active network, so if another connection is active the report
            // is CONNECTED.
            if (callback != null) callback.onNetworkStateChanged(getCurrentState());
        }
    };

    public NetworkMonitorApi24(ConnectivityManager manager) {
        this.manager = manager;
    }

    @Override
    public void register(NetworkMonitor.NetworkCallback callback) {
        this.callback = callback;
        manager.registerDefaultNetworkCallback(systemCallback);
    }

    @Override
    public void unregister(NetworkMonitor.NetworkCallback callback) {
        manager.unregisterNetworkCallback(systemCallback);
        this.callback = null;
    }

    @Override
    public boolean hasInternet() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
