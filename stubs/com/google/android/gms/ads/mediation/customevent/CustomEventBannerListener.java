// Stand-in for Google Mobile Ads (play-services-ads, not served here): what a custom event banner
// tells the mediation layer.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.AdError;

public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(AdError error);

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
