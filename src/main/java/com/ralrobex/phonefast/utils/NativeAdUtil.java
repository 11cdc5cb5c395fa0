package com.ralrobex.phonefast.utils;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;

public class NativeAdUtil {
    /**
     * Shared across calls. It is built once, with the Activity passed to the first initAd call,
     * and never replaced.
     */
    static ATNative atNative;
    public static void initAd(Activity activity){
        // Later calls keep the first instance and its listener, and only issue a new request.
        if(atNative == null){
            atNative = new ATNative(activity, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    Log.i("TAG", "onNativeAdLoaded");
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    Log.i("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                }
            });
        }


        // Local width setting; it is not passed to the request
        HashMap<String, Object> extraMap = new HashMap<>();
        extraMap.put("key_width", 360);



        // Every call starts a new load. Results reach the network listener above, which only logs
        // them.
        atNative.makeAdRequest();
    }
    /**
     * Show a native ad.
     *
     * @param atNativeAdView view used when no express view is given
     */
    public static void showNativeAd(ATNativeAdView atNativeAdView,ATNativeAdView expressNativeAdView,NativeAd oldNativeAd) {
        /**
         * First, you need to call entryAdScenario in the place of publisher your ad display
         */
        ATNative.entryAdScenario("YOUR_NATIVE_PLACEMENT_ID", "");

        // Returns quietly if initAd has never run.
        if (atNative == null) {
            return;
        }

        ATAdStatusInfo atAdStatusInfo = atNative.checkAdStatus();
        // Nothing is shown until a load has finished.
        if (!atAdStatusInfo.isReady()) {//check ad status if ready or not
            return;
        }
        // When an express view is given, it replaces the fallback view for every step below.
        atNativeAdView = expressNativeAdView != null ? expressNativeAdView : atNativeAdView;


        /**
         * Second, you can get a ad object after call getNativeAd method.
         */
        NativeAd nativeAd = atNative.getNativeAd();
        // getNativeAd may still return null. In that case the old ad is not destroyed and nothing
        // is rendered.
        if (nativeAd != null) {
            /**
             * Third, you must destroy the oldNativeAd object if you use ad object before.
             */
            if(oldNativeAd != null){
                oldNativeAd.destory();
            }
            /**
             * Before calling renderAdContainer and prepare methods, you need to set the event listener.
             */
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) { //Native ad imp feedback
                    Log.i("TAG", "native ad onAdImpressed:\n" + atAdInfo.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {//Native ad click feedback
                    Log.i("TAG", "native ad onAdClicked:\n" + atAdInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Log.i("TAG", "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Log.i("TAG", "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                    Log.i("TAG", "native ad onAdVideoProgress:" + i);
                }
            });
            /**
             * Self rendering ads get an empty prepare info; express ads are rendered into the container.
             */
            ATNativePrepareInfo atNativePrepareInfo = null;
            if (!nativeAd.isNativeExpress()) {
                atNativePrepareInfo = new ATNativePrepareInfo();

            } else {
                // The target view itself serves as the express container, with no extra render
                // settings.
                nativeAd.renderAdContainer(atNativeAdView, null);
            }




            nativeAd.prepare(atNativeAdView, atNativePrepareInfo);
        }
    }
}
