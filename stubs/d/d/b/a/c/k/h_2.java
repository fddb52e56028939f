// Stand-in for Play services' ResolvableApiException.
package d.d.b.a.c.k;

import com.google.android.gms.common.api.Status;

public class h_2 extends b_2 {
    public h_2(Status status) {
        super(status);
    }
}
