// Stand-in for LevelPlay's LevelPlayNativeAdListener (an ad network's SDK, not
// served here), as the ad quality SDK hands it on; none of its members is called.
package com.ironsource.mediationsdk.ads.nativead;

public interface LevelPlayNativeAdListener {
}
