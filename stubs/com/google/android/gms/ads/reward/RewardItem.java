// Stand-in for Google Mobile Ads' older reward item (an ad service, not served
// here), as the ad quality SDK reads it: the reward's type and amount.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
