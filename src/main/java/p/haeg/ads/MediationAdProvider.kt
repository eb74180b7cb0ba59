/*
 * Finds the underlying ad object for an ad served through a mediation SDK, choosing the lookup by
 * the SDK named in the params' mediator data. Several mediators search the ad view for a
 * PAGInterstitialAd using registry metadata. LevelPlay walks its mediation adapters by reflection
 * to reach a stored interstitial listener, and any other SDK gets the ad view itself. Each lookup
 * first checks that the classes it needs are loadable and yields null when they are not or a step
 * finds nothing.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter

internal class MediationAdProvider(private val adNetworkParams: AdNetworkParams) :
    AdNetworkAdapterBase() {

    override fun resolveAdObject(): Any? {
        val sdkName = createAdNetworkParams().mediatorExtraData.adSdk()
        return when (sdkName) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> getPangleData()

            AdSdk.LEVELPLAY -> getLevelPlayData()
            else -> createAdNetworkParams().adView
        }
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdapter(): BaseAdRequestHandler {
        return BaseAdRequestHandler(createAdNetworkParams())
    }

    override fun createCallback(): Nothing? = null

    private fun getPangleData(): Any? {
        // The class check runs before PAGInterstitialAd is referenced, so that reference is
        // reached only when the Pangle SDK is present.
        return if (ClassChecker.isClassAvailable("com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd")) {
            ReflectionUtils.findByMetadata(
                PAGInterstitialAd::class.java,
                createAdNetworkParams().adView,
                (AdRegistry.getInstance()
                    .getAdConfig(AdSdk.PANGLE, AdFormat.INTERSTITIAL) as PangleInterstitial).config().md
            )
        } else null
    }

    private fun getLevelPlayData(): Any? {
        return if (ClassChecker.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter") && ClassChecker.isClassAvailable(
                "com.ironsource.mediationsdk.AbstractAdapter"
            )
        ) {
            // Takes the first mediation adapter matching "Pangle", reads the first value of its
            // mSlotIdToInterstitialListener map and unwraps it. A missing adapter or value returns
            // null from the whole method.
            val mediationAdapter = with(ReflectionProxy) {
                getPropertyValue(
                    ReflectionUtils.findAdapter(
                        this.mediationAdapters(),
                        "Pangle",
                        0
                    )?.getObject() ?: return null, "mSlotIdToInterstitialListener"
                )?.let {
                    this.unwrap(it)
                }
            } ?: return null
            val abstractAdapter = ReflectionUtils.findInstance(BaseAdAdapter::class.java, mediationAdapter, 0) ?: return null

            ReflectionUtils.findInstance(AbstractAdapter::class.java, abstractAdapter, 0)
                ?.let { getPropertyValue(it, "mSlotIdToInterstitialAdListener") }
        } else null
    }


    /**
     * Reads the named map field and returns its first value, or null when the field is absent or
     * the map is empty. With several entries, which value comes first depends on the map's
     * iteration order.
     */
    private fun getPropertyValue(abstractAdapter: AbstractAdapter, propertyName: String): Any? {
        return FieldReader.getFieldValue(
            abstractAdapter,
            propertyName,
            MutableMap::class.java
        )?.values?.firstOrNull()
    }


}
