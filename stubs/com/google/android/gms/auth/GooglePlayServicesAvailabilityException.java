// Stand-in for Play services' GooglePlayServicesAvailabilityException.
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends GoogleAuthException {
    /**
     * The code and intent are dropped; Play services keeps both.
     */
    public GooglePlayServicesAvailabilityException(int code, String message, Intent intent) {
        super(message);
    }
}
