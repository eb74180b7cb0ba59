// Stand-in for Google Mobile Ads' older rewarded video ad (an ad service, not
// served here), as the ad quality SDK reads it: the ad's metadata.
package com.google.android.gms.ads.reward;

import android.os.Bundle;

public interface RewardedVideoAd {
    Bundle getAdMetadata();
}
