// Stand-in for the OpenVPN engine's service (ics-openvpn): a connection state that changes when asked (connected only with a host given), announced by a local broadcast; no tunnel, so no traffic.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService {
    /** The last connection state. */
    public static String D = "DISCONNECTED";

    public static void connect(Context context, String host) {
        setState(context, host == null ? "DISCONNECTED" : "CONNECTED");
    }

    public static void disconnect(Context context) {
        setState(context, "DISCONNECTED");
    }

    private static void setState(Context context, String state) {
        D = state;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState")
                .putExtra("state", state).putExtra("upload", "0").putExtra("download", "0"));
    }
}
