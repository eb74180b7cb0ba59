/*
 * Rewarded-style JSON adapter for Yandex banners. The companion builds its feature controller from
 * the params' event bus, scope and mediator data before the superclass is set up. The init block
 * then fetches the Yandex banner loader from the registry and binds the ad view. loadBanner wraps
 * the loaded ad and the data stored by the factory in a BannerAdInstance, and JSON and content
 * reads come from that stored data. onRefresh fetches the loader again.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class YandexBannerAd(
    adNetworkParams: AdNetworkParams,
) : AbstractJsonRewardedAdapter(
    adNetworkParams,
    createBannerController(adNetworkParams),
    true,
) {
    var yandexBanner: YandexBannerLoader? = null

    init {
        loadYandexBanner()
        // adView is weakly held and may already be null here, so bindAdView gets whatever the
        // reference still holds.
        bindAdView(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun loadBanner(
        loadedAd: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // Missing input returns early and leaves any earlier adInstance in place.
        if (loadedAd == null || mediatorExtraData == null) return
        // This needs the factory to have stored an AdDataExtended2; any other adapter type or null
        // skips building the instance.
        val adData = adNetworkParams.loadedAdapter as? AdDataExtended2 ?: return
        adInstance = BannerAdInstance(
            originalAdView = loadedAd,
            adFormat = AdFormat.BANNER,
            mediatorExtraData = mediatorExtraData,
            adData = adData,
            loadedClosePassageListener = createLoadedClosePassageListener(),
        )
    }

    override fun extractJsonData(loadedAd: Any): JSONObject? {
        // Gives null when no instance has been built or its data is not a JSONObject.
        return adInstance?.adData?.getData() as? JSONObject
    }

    override fun getAdViewData(loadedAd: Any?): Any? {
        return null
    }

    fun loadYandexBanner() {
        val registry = AdRegistry.getInstance()
        // The safe cast leaves yandexBanner null when the registry returns nothing or a handler of
        // another type.
        yandexBanner = registry.getHandler(AdSdk.YANDEX, AdFormat.BANNER) as? YandexBannerLoader //from registry
    }

    override fun onRefresh() {
        // The superclass refresh runs first, and then the loader is fetched again.
        super.onRefresh()
        loadYandexBanner()
    }

    override fun getAdContent(loadedAd: Any?, adContent: String?): Any? {
        return adNetworkParams.loadedAdapter?.getData()
    }

    companion object {
        fun createBannerController(
            adNetworkParams: AdNetworkParams,
        ): AdFeatureManager {

            val eventBus = adNetworkParams.eventBus
            // The controller shares the params' scope, so release() on the params also cancels the
            // controller's work on it.
            val scope = adNetworkParams.scope
            val adSdk = AdSdk.YANDEX
            val adFormat = AdFormat.BANNER
            // No impression configs are given, and each controller gets a new EventDispatcher of
            // its own.
            val impressionConfigs = emptyList<ImpressionConfig<*>>()
            val mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk
            val mediatorVersion = adNetworkParams.mediatorExtraData.mediatorVersion
            val eventDispatcher = EventDispatcher()
            return AdFeatureManager(
                AdFeatureConfig(
                    eventBus = eventBus,
                    scope = scope,
                    sdk = adSdk,
                    impressionConfigs = impressionConfigs,
                    adFormat = adFormat,
                    mediatorSdk = mediatorSdk,
                    mediatorVersion = mediatorVersion,
                    eventDispatcher = eventDispatcher
                )
            )
        }
    }
}
