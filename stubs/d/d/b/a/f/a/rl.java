// Stand-in for AdMob's debug-logging updater task.
package d.d.b.a.f.a;

import android.content.Context;

public class rl {
    public rl(Context context) {
    }

    public jp1 b() {
        return new jp1();
    }
}
