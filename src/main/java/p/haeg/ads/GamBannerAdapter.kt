/*
 * Runs the Google Ad Manager banner flow on top of the shared JSON adapter, starting a load from
 * the constructor with the params' ad view and mediation data. The adapter holder is built from
 * the mediation data, the loader adapter and the cached banner ids. The banner ids are fetched
 * from the registry only when the ad becomes ready, so a holder built before onAdReady carries a
 * null adNetworkView.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * Adapter for Google Ad Manager Banner Ads.
 */
internal class GamBannerAdapter(
    adNetworkParams: AdNetworkParams,
) : AbstractJsonRewardedAdapter(adNetworkParams, buildLoader(adNetworkParams), true) {

    private var bannerIds: AdNetworkView? = null

    init {
        loadAd(
            adView = adNetworkParams.getAdView(),
            mediatorExtraData = adNetworkParams.getMediatorExtraData(),
            adContent = null
        )
    }

    companion object {

        private fun buildLoader(adNetworkParams: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                params = AdLoaderConfig(
                    eventBus = adNetworkParams.getEventBus(),
                    scope = adNetworkParams.getScope(),
                    adSdk = AdSdk.GAM,
                    scanFeatures = emptyList(),
                    adFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.getMediatorExtraData().getMediationSdk(),
                    mediationSdkVersion = adNetworkParams.getMediatorExtraData().getMediationSdkVersion(),
                    adEventLog = AdEventLog()
                )
            )
        }
    }

    /**
     * Does nothing when mediatorExtraData is null; a failed cast of the loader adapter is logged
     * and leaves adHolder unchanged.
     */
    override fun createAdHolder(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        mediatorExtraData?.run {
            try {
                adHolder = AdapterHolder(
                    adView = adView,
                    mediatorExtraData = this,
                    adNetworkView = bannerIds,
                    adAdapter = adapterHolder.adapter as AdDataFinder<*>?,
                    adapterKeys = adapterHolder.params
                )
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    override fun onAdReady() {
        super.onAdReady()
        // Runs after the base ready handling, so the ids cached here are there for holders built
        // afterwards.
        loadBannerIds()
    }

    override fun getAdView(view: Any?): Nothing? {
        return null
    }

    private fun loadBannerIds() {
        bannerIds = AdRegistry.getInstance().getAd(AdSdk.GAM, AdFormat.BANNER) as AdNetworkView?
    }

    override fun getAdDataJson(adView: Any): JSONObject? {
        // Copies the holder's ad type onto the controller's state before returning the data; a
        // non-JSON payload gives null.
        adHolder?.adType?.let { adViewController?.adState = it }
        return adHolder?.adData?.data as? JSONObject
    }

    /**
     * Ignores both arguments and returns whatever the loader adapter has collected.
     */
    override fun getAdData(view: Any?, adContent: String?): Any? {
        val adapter = adapterHolder.adapter
        return adapter?.data
    }
}
