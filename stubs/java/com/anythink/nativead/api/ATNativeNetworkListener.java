// Stand-in for the AnyThink (TopOn) ad SDK: no ad network is reached and no ad is ever ready.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
