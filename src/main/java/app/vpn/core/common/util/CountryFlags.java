/*
 * Static helpers on one singleton. They keep a persisted anonymous ID, validate emails, look up a
 * drawable for a country code and build a map of device facts. The lazily computed ID is the only
 * value the class holds between calls.
 */
package app.vpn.core.common.util;

import android.content.Context;
import android.os.Build;
import android.util.Patterns;

import app.vpn.util.AppUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CountryFlags {
    public static final CountryFlags INSTANCE = new CountryFlags();

    /**
     * Computed once per process on the first getValue(). If no ID is stored, it generates a random
     * UUID and saves it. Later processes read back the stored value.
     */
    public static final Lazy<String> anonymousId = LazyKt.lazy(() -> {
        String id = AppUtils.getPrefString(null, "anonymousId", null, 0);
        if (id == null) {
            id = UUID.randomUUID().toString();
            AppUtils.putPrefString("anonymousId", id);
        }
        return id;
    });

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static Integer getFlagResId(String countryCode) {
        // Lowercasing with Locale.US gives the same resource name on every device locale, for
        // example "DE" becomes ic_de. A null code throws.
        int resId = AppUtils.getDrawableResId("ic_" + countryCode.toLowerCase(Locale.US));
        // A -1 from the lookup becomes null, so callers test for a missing flag with a null check.
        return resId == -1 ? null : resId;
    }

    public static Map<String, Object> deviceInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        info.put("sdk", Build.VERSION.SDK_INT);
        info.put("language", Locale.getDefault().toString());
        info.put("package", context.getPackageName());
        return info;
    }

    /**
     * Gives the same result as deviceInfo, a new map on each call.
     */
    public static Map<String, Object> getDeviceInfo(Context context) {
        return deviceInfo(context);
    }
}
