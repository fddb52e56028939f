// Stand-in for Play Billing's BillingHelper (logging and reading response bundles).
package d.d.b.a.f.k;

import android.os.Bundle;
import android.util.Log;

public final class b_2 {
    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * A null bundle throws here, while BillingHelper answers ERROR.
     */
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String e(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE");
    }
}
