/*
 * Supplies the ad object for a rewarded video from fixed network params. For MESON, ADMOST and
 * GRAVITE mediators it searches the ad view for a RewardedVideoAd; for any other mediator it
 * returns the ad view itself. No callback is created.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.facebook.ads.RewardedVideoAd

internal class RewardedVideoNetwork(
    private val adNetworkParams: AdNetworkParams
) : AdNetworkAdapterBase() {

    override fun createCallback(): Nothing? = null

    override fun createAdapter(): NetworkState = NetworkState(createAdNetworkParams())

    override fun resolveAdObject(): Any? {
        return when (createAdNetworkParams().mediatorExtraData.mediatorSdk) {
            AdSdk.MESON, AdSdk.ADMOST, AdSdk.GRAVITE -> createRewardedAd()
            else -> createAdNetworkParams().adView
        }
    }

    override fun createAdNetworkParams(): AdNetworkParams = adNetworkParams

    private fun createRewardedAd(): Any? {
        // Without the Facebook class on the classpath this returns null and never touches
        // RewardedVideoAd.
        return if (ClassChecker.isClassAvailable("com.facebook.ads.RewardedVideoAd"))
            AdObjectFactory.findObjectByType(RewardedVideoAd::class.java, createAdNetworkParams().adView, 3)
        else null
    }
}
