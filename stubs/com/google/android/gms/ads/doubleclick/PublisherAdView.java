// Stand-in for Google Mobile Ads' older publisher banner view (an ad service, not
// served here), as the ad quality SDK reaches it: a banner view as BaseAdView is (its listener and
// size).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class PublisherAdView extends BaseAdView {
    public PublisherAdView(Context context) {
        super(context);
    }
}
