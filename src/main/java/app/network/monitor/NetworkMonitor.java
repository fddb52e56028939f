/*
 * Contract for network monitors: register and unregister a NetworkCallback, plus hasInternet. By
 * default, getCurrentState derives CONNECTED or DISCONNECTED from hasInternet.
 */
package app.network.monitor;

public interface NetworkMonitor {

    enum NetworkState { CONNECTED, DISCONNECTED }

    interface NetworkCallback {
        void onNetworkStateChanged(NetworkState state);
    }

    void register(NetworkCallback callback);

    void unregister(NetworkCallback callback);

    default NetworkState getCurrentState() {
        return hasInternet() ? NetworkState.CONNECTED : NetworkState.DISCONNECTED;
    }

    boolean hasInternet();
}
