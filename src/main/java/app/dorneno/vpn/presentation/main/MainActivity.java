/*
 * Main-screen activity whose initial page is an AdsFragment. start launches it as a fresh task.
 * showInterstitialAd looks up the attached AdsFragment and shows its interstitial ad, but only for
 * non-premium users and only once the ad is loaded.
 */
package app.dorneno.vpn.presentation.main;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.vpn.util.AppUtils;

import com.google.android.gms.ads.InterstitialAd;

import ui.base.BaseFragment;
import ui.base.NetworkAwareActivity;
import app.main.ads.AdsFragment;

public final class MainActivity extends NetworkAwareActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, so Back does not
        // return to earlier screens. NEW_TASK also lets a non-activity context start it.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (context != null) {
            context.startActivity(starter);
        }
    }

    @Override
    public BaseFragment<?, ?> createInitialPage() {
        return new AdsFragment();
    }

    public final void showInterstitialAd() {
        FragmentManager fm = getSupportFragmentManager();
        // First attached fragment that holds the interstitial ad
        AdsFragment page = null;
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof AdsFragment) {
                page = (AdsFragment) fragment;
                break;
            }
        }
        if (page != null && !AppUtils.getPrefBoolean("KEY_PREMIUM")) {
            InterstitialAd ads = page.interstitialAd;
            if (ads != null) {
                // An ad that has not finished loading is skipped, not queued for later.
                if (ads.isLoaded()) {
                    ads.show();
                }
            }
        }
    }

}
