/*
 * Wraps ad network parameters for MAX mediation. It hands the parameters to a MaxAdapterFactory
 * and resolves which ad object to use.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk

class MaxMediationAdapter(private val adNetworkParams: AdNetworkParams) : AdNetworkAdapterBase() {
    override fun createAdapter(): AdNetworkAdapter {
        return MaxAdapterFactory().createAdapter(createAdNetworkParams())
    }

    override fun createCallback(): Nothing? { return null }

    /**
     * Returns the same instance on every call, so the writes in resolveMaxAdUnit update the shared
     * parameters.
     */
    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun resolveAdObject(): Any? {
        val sdk = createAdNetworkParams().mediatorExtraData.sdk
        return when (sdk) {
            AdSdk.MAX -> {
                resolveMaxAdUnit()
            }
            else -> createAdNetworkParams().adView
        }
    }

    /**
     * When an ad unit id is found, it is stored as pendingAd and isRewarded is set to true.
     * Otherwise both are reset. The ad view is returned in either case.
     */
    fun resolveMaxAdUnit(): Any? {
        AdUnitHelper.getAdUnitId(createAdNetworkParams().adView)
            ?.let {
                createAdNetworkParams().isRewarded = true
                createAdNetworkParams().pendingAd = it
            }
            ?: run {
                createAdNetworkParams().isRewarded = false
                createAdNetworkParams().pendingAd = null
            }
        return createAdNetworkParams().adView
    }
}
