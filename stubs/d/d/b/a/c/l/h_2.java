// Stand-in for Play services' GmsClientSupervisor: binding the token service always connects (local binder).
package d.d.b.a.c.l;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;

public class h_2 {
    private static final h_2 instance = new h_2();

    public static h_2 a(Context context) {
        return instance;
    }

    public boolean b(a_2 config, ServiceConnection connection, String tag) {
        connection.onServiceConnected(config.a, new Binder());
        return true;
    }

    public void c(a_2 config, ServiceConnection connection, String tag) {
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
