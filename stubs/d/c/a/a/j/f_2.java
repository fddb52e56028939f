// Stand-in for MPAndroidChart's Utils (dp to pixels).
package d.c.a.a.j;

import android.content.res.Resources;

public class f_2 {
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
