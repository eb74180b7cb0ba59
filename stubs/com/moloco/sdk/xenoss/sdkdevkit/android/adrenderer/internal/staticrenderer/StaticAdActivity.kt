// Stand-in (cloudx part) for the Moloco SDK's fullscreen ad activity (an ad network, not served
// here): it shows the interstitial's markup in a web view (standin.ads.CreativeActivity), reports
// the show when created and the hide when it goes away.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import standin.ads.CreativeActivity

class StaticAdActivity : CreativeActivity<StaticAdActivity.Shown>() {
    class Shown(val ad: MolocoAd, val markup: String, val listener: AdShowListener?)

    override fun takePending(): Shown? = pending.also { pending = null }

    override fun creativeOf(ad: Shown) = ad.markup

    override fun onShown(ad: Shown) {
        ad.listener?.onAdShowSuccess(ad.ad)
    }

    override fun onGone(ad: Shown) {
        ad.listener?.onAdHidden(ad.ad)
    }

    companion object {
        /** The ad the next activity shows. */
        @Volatile
        internal var pending: Shown? = null
    }
}
