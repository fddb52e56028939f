// Stand-in for Play services' GooglePlayServicesRepairableException (status code c, repair intent b).
package d.d.b.a.c;

import android.content.Intent;

public class f_2 extends Exception {
    public int c;
    public Intent b;
}
