// Stand-in for Play services' SafeParcelReader.ParseException.
package d.d.b.a.c.l.s;

import android.os.Parcel;

public class a_2 extends RuntimeException {
    public a_2(String message, Parcel parcel) {
        super(message);
    }
}
