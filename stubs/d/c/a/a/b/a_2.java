// Stand-in for MPAndroidChart's viewport-offsets job (nothing to render here).
package d.c.a.a.b;

import android.view.View;

public class a_2 implements Runnable {
    public a_2(View chart, float left, float top, float right, float bottom) {
    }

    @Override
    public void run() {
    }
}
