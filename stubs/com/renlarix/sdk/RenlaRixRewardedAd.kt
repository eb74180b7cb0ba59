// Stand-in for the RenlaRix SDK's rewarded ad (an ad network, not served here): the
// interstitial stand-in's load and show from the bidding token, with a listener that also hears the
// reward, which the fullscreen screen reports when it goes away.
package com.renlarix.sdk

import android.content.Context

class RenlaRixRewardedAd(context: Context, placementId: String) : RenlaRixInterstitialAd(context, placementId) {
    interface Listener : RenlaRixInterstitialAd.Listener {
        fun onUserEarnedReward()
    }
}
