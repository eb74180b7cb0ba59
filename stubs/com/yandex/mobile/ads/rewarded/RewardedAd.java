// Stand-in for Yandex ads's RewardedAd (an ad network's SDK, not served here), as
// the ad quality SDK reaches it: it keeps the listener set on it.
package com.yandex.mobile.ads.rewarded;

public class RewardedAd {
    private RewardedAdEventListener listener;

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }
}
