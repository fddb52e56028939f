// Stand-in for Play services' availability check (services are always available here).
package d.d.b.a.c;

import android.content.Context;

public class h_2 {
    public static void a(Context context, int minVersion) throws f_2, e_2 {
    }
}
