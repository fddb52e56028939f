// Stand-in for Play services' ApiException (carries the failed Status).
package d.d.b.a.c.k;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public b_2(Status status) {
        super(status.a + ": ");
    }
}
