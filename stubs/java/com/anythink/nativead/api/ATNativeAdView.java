// Stand-in for the AnyThink (TopOn) ad SDK: no ad network is reached and no ad is ever ready.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty container, so layouts can declare it. */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
