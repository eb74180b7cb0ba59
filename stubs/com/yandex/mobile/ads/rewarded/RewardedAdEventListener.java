// Stand-in for Yandex ads's RewardedAdEventListener (an ad network's SDK, not
// served here), as the ad quality SDK hands it on; none of its members is called.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
