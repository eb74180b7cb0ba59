/*
 * Adapts a Moloco banner. Under MAX mediation it records the ad view's ad unit into params and
 * returns a Banner-typed value taken from that view; under any other mediator it returns the ad
 * view itself.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.moloco.sdk.publisher.Banner

class MaxMolocoBannerAdapter(val params: AdNetworkParams) : AdNetworkAdapterBase() {
    override fun resolveAdObject() = when (params.mediatorExtraData.adSdk) {
        AdSdk.MAX -> loadMolocoBanner()
        else -> params.adView
    }

    override fun createAdNetworkParams() = params

    override fun createAdapter() = MolocoAdapterFactory().create(createAdNetworkParams())


    override fun createCallback() = null

    private fun loadMolocoBanner(): Any? {
        if (!isClassAvailable("com.moloco.sdk.publisher.Banner")) return null

        // A missing or blank ad unit counts as absent, so rewarded becomes false and adContent is
        // cleared.
        AdUnitHelper.findAdUnit(params.adView)?.takeIf { it.isNotBlank() }?.let {
            params.rewarded = true
            params.adContent = it
        } ?: run {
            params.rewarded = false
            params.adContent = null
        }

        return getFieldOfType<Any>(Banner::class.java, params.adView, 1)
    }
}
