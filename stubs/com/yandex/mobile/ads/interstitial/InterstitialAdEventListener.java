// Stand-in for Yandex ads's InterstitialAdEventListener (an ad network's SDK, not
// served here), as the ad quality SDK hands it on; none of its members is called.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
