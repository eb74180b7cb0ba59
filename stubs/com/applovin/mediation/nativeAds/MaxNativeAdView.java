// Stand-in for AppLovin MAX, not served: a MAX native ad view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** The SDK's deferred layout step of a native ad view; the stand-in lays out nothing more. */
    public static void c(MaxNativeAdView view) {
        view.requestLayout();
    }
}
