// Stand-in for Play services' GooglePlayServicesUtilLight (services are always available here).
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtilLight {
    public static void ensurePlayServicesAvailable(Context context, int minVersion)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    }
}
