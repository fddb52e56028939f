// Stand-in for Play services' GmsClientSupervisor: binding the token service always connects (local binder).
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;

public class GmsClientSupervisor {
    private static final GmsClientSupervisor instance = new GmsClientSupervisor();

    public static GmsClientSupervisor getInstance(Context context) {
        return instance;
    }

    /**
     * Connects at once with a local Binder and returns true, where Play services binds later and
     * may fail.
     */
    public boolean bindService(a_2 config, ServiceConnection connection, String tag) {
        connection.onServiceConnected(config.a, new Binder());
        return true;
    }

    public void unbindService(a_2 config, ServiceConnection connection, String tag) {
        connection.onServiceDisconnected(config.a);
    }

    public static class a_2 {
        public final ComponentName a;
        public final int b;

        public a_2(ComponentName component, int flags) {
            a = component;
            b = flags;
        }
    }
}
