// Stand-in for a minified Moloco SDK class, not served: the rewarded ad's show
// listener.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface f {
    fun onRewardedVideoCompleted(ad: MolocoAd)
}
