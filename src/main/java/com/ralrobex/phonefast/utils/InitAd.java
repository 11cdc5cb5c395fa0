/*
 * Shows an interstitial ad through the AnyThink auto-load API when one is ready for the placement,
 * after first recording that the ad scenario was entered.
 */
package com.ralrobex.phonefast.utils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;

public class InitAd {

    public static void initAd(Activity activity){
        // Records the scenario entry before the ready check, so it is recorded even when no ad
        // gets shown.
        ATInterstitial.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "YOUR_INTERSTITIAL_SCENARIO_ID");

        // Check the auto-loaded ads before showing

        if (ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            // Reached only when isAdReady reported an ad; otherwise initAd returns without showing
            // anything or waiting for a load.
            ATInterstitialAutoAd.show(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID", new ATInterstitialAutoEventListener() {
                // This listener receives the video, click, show and close events for this one show
                // call.
                @Override
                public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {

                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {

                }
            });
        }

    }
}
