// Stand-in for Ogury's OguryRewardedAd (an ad network's SDK, not served here), as
// the ad quality SDK reaches it: it keeps the listener set on it.
package com.ogury.ad;

public class OguryRewardedAd {
    private OguryRewardedAdListener listener;

    public void setListener(OguryRewardedAdListener listener) {
        this.listener = listener;
    }
}
