// Stand-in for Ogury's OguryRewardedAdListener (an ad network's SDK, not served
// here), as the ad quality SDK hands it on; none of its members is called.
package com.ogury.ad;

public interface OguryRewardedAdListener {
}
