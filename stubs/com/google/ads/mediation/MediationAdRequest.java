// Stand-in for the legacy AdMob MediationAdRequest.
package com.google.ads.mediation;

import android.location.Location;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.Set;

public class MediationAdRequest {
    /**
     * All arguments are dropped, unlike AdMob's, which keeps them.
     */
    public MediationAdRequest(Date birthday, AdRequest.Gender gender, Set<String> keywords, boolean testing, Location location) {
    }
}
