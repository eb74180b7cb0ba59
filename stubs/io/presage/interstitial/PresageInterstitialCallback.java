// Stand-in for Ogury Presage's PresageInterstitialCallback (an ad network's SDK,
// not served here), as the ad quality SDK hands it on; none of its members is called.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
