// Stand-in for AppLovin MAX, not served: what a MAX network adapter tells about its interstitial.
package com.applovin.mediation.adapter.listeners;

public interface MaxInterstitialAdapterListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdDisplayed();

    void onInterstitialAdClicked();

    void onInterstitialAdHidden();
}
