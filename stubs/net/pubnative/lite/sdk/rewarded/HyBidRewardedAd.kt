// Stand-in for the HyBid (Verve) SDK's rewarded ad (an ad network, not served here),
// as CloudX's Verve rewarded adapter calls it: it is the HyBid interstitial stand-in that also grants
// the reward when the ad goes (a static creative has no video to finish): it prepares the bid's
// markup (blank: the load fails) and shows it in MraidInterstitialActivity (the stand-in ad screen).
package net.pubnative.lite.sdk.rewarded

import android.content.Context
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

class HyBidRewardedAd(context: Context, appToken: String?, zoneId: String, private val listener: Listener?) {
    interface Listener {
        fun onRewardedLoaded()
        fun onRewardedLoadFailed(error: Throwable?)
        fun onRewardedOpened()
        fun onRewardedClosed()
        fun onReward()
        fun onRewardedClick()
    }

    private val ad = HyBidInterstitialAd(context, appToken, zoneId, object : HyBidInterstitialAd.Listener {
        override fun onInterstitialLoaded() = listener?.onRewardedLoaded() ?: Unit
        override fun onInterstitialLoadFailed(error: Throwable?) = listener?.onRewardedLoadFailed(error) ?: Unit
        override fun onInterstitialImpression() = listener?.onRewardedOpened() ?: Unit
        override fun onInterstitialClick() = listener?.onRewardedClick() ?: Unit
        override fun onInterstitialDismissed() {
            listener?.onReward()
            listener?.onRewardedClosed()
        }
    })

    fun setMediation(mediation: Boolean) = ad.setMediation(mediation)

    fun setMediationVendor(vendor: String) = ad.setMediationVendor(vendor)

    fun prepareAd(adValue: String) = ad.prepareAd(adValue)

    fun isReady(): Boolean = ad.isReady()

    fun show() = ad.show()

    fun destroy() = ad.destroy()
}
