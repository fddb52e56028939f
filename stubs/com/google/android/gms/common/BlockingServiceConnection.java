// Stand-in for Play services' BlockingServiceConnection (hands over the bound service's binder).
package com.google.android.gms.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BlockingServiceConnection implements ServiceConnection {
    private IBinder binder;

    /**
     * Returns at once, null before connecting, where Play services blocks until connected.
     */
    public IBinder getService() throws InterruptedException {
        return binder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
