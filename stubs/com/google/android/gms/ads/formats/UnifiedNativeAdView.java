// Stand-in for Google Mobile Ads' older native ad view (an ad service, not served
// here), as the ad quality SDK reads it: the views set on it (advertiserView, mediaView).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View advertiserView;
    private View mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setMediaView(View view) {
        mediaView = view;
    }

    public View getMediaView() {
        return mediaView;
    }
}
