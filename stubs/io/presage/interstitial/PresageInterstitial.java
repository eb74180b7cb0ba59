// Stand-in for Ogury Presage's PresageInterstitial (an ad network's SDK, not
// served here), as the ad quality SDK reaches it: it keeps the listener set on it.
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback listener;

    public void setInterstitialCallback(PresageInterstitialCallback listener) {
        this.listener = listener;
    }
}
