// Stand-in for AdMob's banner AdView (a view group that stays empty: no ad network).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void loadAd(AdRequest request) {
        // AdMob also throws without an ad unit id; this stub checks only the size.
        if (adSize == null) {
            throw new IllegalStateException("A banner needs its ad size before it loads.");
        }
    }

    public void destroy() {
    }
}
