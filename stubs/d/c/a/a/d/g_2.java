// Stand-in for MPAndroidChart's LineDataSet (the styling fields AppUtils sets).
package d.c.a.a.d;

import java.util.List;

public class g_2 {
    public float z, E, F;
    public boolean A, j = true;
    public int x;
    public List a, C;

    public g_2(List entries, String label) {
    }
}
