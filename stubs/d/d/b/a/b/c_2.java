// Stand-in for Play services' GooglePlayServicesAvailabilityException.
package d.d.b.a.b;

import android.content.Intent;

public class c_2 extends a_2 {
    public c_2(int code, String message, Intent intent) {
        super(message);
    }
}
