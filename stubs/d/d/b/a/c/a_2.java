// Stand-in for Play services' BlockingServiceConnection (hands over the bound service's binder).
package d.d.b.a.c;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class a_2 implements ServiceConnection {
    private IBinder binder;

    public IBinder a() throws InterruptedException {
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
