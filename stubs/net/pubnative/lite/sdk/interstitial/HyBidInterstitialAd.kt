// Stand-in for the HyBid (Verve) SDK's interstitial (an ad network, not served
// here), as CloudX's Verve adapter calls it: it prepares the bid's ad markup (blank: the load
// fails, no fill) and shows it in HyBid's fullscreen activity (MraidInterstitialActivity, the stand-in
// ad screen), which reports the impression and, when it goes, the dismissal.
package net.pubnative.lite.sdk.interstitial

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.cloudx.standin.StandInAdScreen
import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity

class HyBidInterstitialAd(private val context: Context, appToken: String?, zoneId: String, private val listener: Listener?) {
    interface Listener {
        fun onInterstitialLoaded()
        fun onInterstitialLoadFailed(error: Throwable?)
        fun onInterstitialImpression()
        fun onInterstitialClick()
        fun onInterstitialDismissed()
    }

    private var markup: String? = null
    private var mediationVendor: String? = null
    private var mediation = false

    fun setMediation(mediation: Boolean) {
        this.mediation = mediation
    }

    fun setMediationVendor(vendor: String) {
        mediationVendor = vendor
    }

    fun prepareAd(adValue: String) {
        Handler(Looper.getMainLooper()).post {
            if (adValue.isBlank()) {
                listener?.onInterstitialLoadFailed(IllegalStateException("no fill"))
            } else {
                markup = adValue
                listener?.onInterstitialLoaded()
            }
        }
    }

    fun isReady(): Boolean = markup != null

    fun show() {
        val shown = markup ?: return
        markup = null
        StandInAdScreen.open(context, MraidInterstitialActivity::class.java,
            StandInAdScreen.Shown(shown, { listener?.onInterstitialImpression() }, { listener?.onInterstitialDismissed() }))
    }

    fun destroy() {
        markup = null
    }
}
