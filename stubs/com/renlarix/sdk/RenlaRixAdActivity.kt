// Stand-in (cloudx part) for the RenlaRix SDK's fullscreen ad screen (an ad network, not served
// here): it shows the interstitial's creative in a web view (standin.ads.CreativeActivity), reports
// the render when created and the close when it goes away.
package com.renlarix.sdk

import standin.ads.CreativeActivity

class RenlaRixAdActivity : CreativeActivity<RenlaRixAdActivity.Shown>() {
    class Shown(val creative: String, val listener: RenlaRixInterstitialAd.Listener?)

    override fun takePending(): Shown? = pending.also { pending = null }

    override fun creativeOf(ad: Shown) = ad.creative

    override fun onShown(ad: Shown) {
        ad.listener?.onAdRendered()
    }

    override fun onGone(ad: Shown) {
        ad.listener?.onAdClosed()
    }

    companion object {
        /** The ad the next screen shows. */
        @Volatile
        internal var pending: Shown? = null
    }
}
