/*
 * Resolves the myTarget ad object for the adapter base. For the mediators listed in
 * resolveAdObject, it searches the wrapped ad for a myTarget BaseAd by reflection. For any other
 * mediator it returns the given ad object as is. getAdapter builds the network adapter from the
 * same params.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.common.BaseAd

class MyTargetAdapter (private val adNetworkParams: AdNetworkParams
) :
    AdNetworkAdapterBase() {

    override fun createCallback(): Nothing? = null

    override fun resolveAdObject(): Any? {
        val mediationAdapter = createAdNetworkParams().getMediatorExtraData().getMediatorSdk()
        return when (mediationAdapter) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> { getMyTargetAd() }
            else -> { adNetworkParams.getAdObject() }
        }
    }

    private fun getMyTargetAd(): Any? {
        // Returns null before BaseAd is referenced when that class is not available at runtime.
        if (!ClassUtils.isClassAvailable("com.my.target.common.BaseAd"))
            return null

        return (AdSdkRegistry.getInstance().getConfig(AdSdk.MYTARGET, AdFormat.INTERSTITIAL) as MyTargetInterstitialConfig).let {
            ReflectionUtils.findObject(
                RefId.MYTARGET_INTERSTITIAL_OBJECT,
                BaseAd::class.java,
                adNetworkParams.getAdObject(),
                it.getConfigDetails().md
            )
        }
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun getAdapter(): AdNetworkAdapter = AdDataBuilder().build(createAdNetworkParams())
}
