// Stand-in for the AnyThink (TopOn) ad SDK: no ad network is reached and no ad is ever ready.
package com.anythink.interstitial.api;

import android.app.Activity;

public class ATInterstitialAutoAd {
    public static boolean isAdReady(String placementId) {
        return false;
    }

    /** Nothing to show: the listener hears nothing. */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
    }
}
