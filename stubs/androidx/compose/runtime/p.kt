// Stand-in for the minified name androidx.compose.runtime.p: an action of no arguments that R8
// merged with others; its one caller (InitSdkLambda step 8, kind 4) builds it with the
// application, the Amazon app id and the Amazon slots, and runs it through androidx.activity.k.x.
// Kind 4 starts the Amazon ads SDK with the Google consent and the premium banner, banner and
// interstitial slots.
package androidx.compose.runtime

import android.app.Application
import com.garlano.coreprovider.ads.networks.amazon.AmazonAdsInitializer
import com.garlano.coreprovider.ads.networks.amazon.AmazonSlots
import com.garlano.coreprovider.consent.GoogleAdsConsent

class p(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.functions.a<Any?> {
    override fun invoke(): Any? {
        val application = a as Application
        val slots = c as AmazonSlots
        AmazonAdsInitializer.init(
            application, GoogleAdsConsent(application), b as String,
            slots.bannerPremiumSlotId, slots.bannerSlotId, slots.interstitialSlotId,
        )
        return Unit
    }
}
