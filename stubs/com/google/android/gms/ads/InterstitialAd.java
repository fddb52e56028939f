// Stand-in for AdMob's InterstitialAd (never loaded, no ad network).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here, since loadAd fetches nothing.
        return false;
    }

    public void show() {
    }
}
