// Stand-in for AdMob's internal logging and package helpers.
package d.d.b.a.f.a;

import android.content.Context;
import android.util.Log;

public class tl {
    public static void D3(String message, Throwable t) {
        Log.d("Ads", message, t);
    }

    public static void S3(String message) {
        Log.i("Ads", message);
    }

    public static void T3(String message) {
        Log.e("Ads", message);
    }

    public static void L3(String message) {
        Log.v("Ads", message);
    }

    public static void z2(jp1 future, String tag) {
    }

    public static String A3(Context context) {
        return context.getPackageName();
    }
}
