/*
 * Supplies an adapter and an ad object from one fixed set of network params, which
 * createAdNetworkParams returns on every call; it supplies no callback.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class AdNetworkAdapterWrapper(val params: AdNetworkParams) : AdNetworkAdapterBase() {
    override fun createAdapter(): AdNetworkAdapter {
        return AdapterBuilder().build(createAdNetworkParams())
    }

    override fun resolveAdObject(): Any? {
        // For MAX, AdMob or GAM mediation, the ad view is resolved as a Vungle banner object. Any
        // other mediator SDK gets the raw ad view back unchanged.
        return when (createAdNetworkParams().mediatorExtraData.mediatorSdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM ->
                VungleBaseAdResolver.loadBaseAd(
                    createAdNetworkParams().adView,
                    AdFormat.BANNER,
                    AdMarkupFormat.VUNGLE_BANNER_OBJECT
                )

            else -> createAdNetworkParams().adView
        }
    }

    override fun createAdNetworkParams(): AdNetworkParams {
       return params
    }

    override fun createCallback(): Nothing? {
        return null
    }


}
