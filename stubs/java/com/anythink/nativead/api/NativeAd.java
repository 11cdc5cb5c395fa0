// Stand-in for the AnyThink (TopOn) ad SDK: no ad network is reached and no ad is ever ready.
package com.anythink.nativead.api;

import android.view.View;

/** Never handed out by the stand-in ATNative, so its methods do nothing. */
public class NativeAd {
    public void destory() {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
    }
}
