/*
 * Supplies the ad object, parameters and state for a rewarded video network adapter, choosing the
 * ad object by mediation SDK. callback always returns null, and adapter builds a new NetworkState
 * on each call.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.facebook.ads.RewardedVideoAd

internal class RewardedVideoNetwork(
    private val adNetworkParams: AdNetworkParams
) : AdNetworkAdapterBase() {

    override fun callback(): Nothing? = null

    override fun adapter(): NetworkState = NetworkState(networkParams())

    override fun adObject(): Any? {
        return when (networkParams().mediatorExtraData.mediationSdk()) {
            // For these three SDKs a RewardedVideoAd is searched for inside adView; for any other
            // SDK, adView itself is returned.
            AdSdk.MESON, AdSdk.ADMOST, AdSdk.GRAVITE -> createRewardedAd()
            else -> networkParams().adView
        }
    }

    override fun networkParams(): AdNetworkParams = adNetworkParams

    private fun createRewardedAd(): Any? {
        // Returns null when the Facebook RewardedVideoAd class is missing, before
        // RewardedVideoAd::class is referenced.
        return if (ClassChecker.isClassAvailable("com.facebook.ads.RewardedVideoAd"))
            AdObjectFactory.findObjectByType(RewardedVideoAd::class.java, networkParams().adView, 3)
        else null
    }
}
