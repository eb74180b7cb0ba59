/*
 * Wraps an AdMob banner so it can be inspected. The constructor hands the superclass a
 * FeaturesManager built by createParams. init then reads the AdMob banner controller from the
 * registry and binds the ad view. When the mediator reports the ad ready, onMediatorAdReady stores
 * a MediatorBannerAd in holder. getJsonData later reads holder's ad type and extractor data.
 * onReset reloads the controller after the base reset.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class AdMobBannerAdapter(adNetworkParams: AdNetworkParams): AbstractJsonRewardedAdapter(adNetworkParams, createParams(adNetworkParams), true) {

    /**
     * Set from the registry at init and on every reset; it is null when the registry has no AdMob
     * banner entry.
     */
    private var bannerController: AdMobBannerController? = null

    companion object {
        /**
         * Runs before the instance exists, so it reads only the passed params; the banner loader
         * config has an empty activity list and a fresh AdEventLog.
         */
        fun createParams(adNetworkParams: AdNetworkParams): FeaturesManager {
            return FeaturesManager(
                AdLoaderConfig(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.ADMOB,
                    emptyList(),
                    AdFormat.BANNER,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    AdEventLog()
                )
            )
        }
    }

    init {
        initController()
        bindAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData)
    }

    override fun onMediatorAdReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without extra data no holder is built, and holder keeps its previous value.
        if (mediatorExtraData == null) return
        try {
            holder = MediatorBannerAd(adView, mediatorExtraData, adNetworkParams.isReady, adNetworkParams.loadedAdapter as AdAdapter<*>?)
        } catch (e: Exception) {
            // A failed construction or cast is logged and leaves holder unchanged.
            Logger.logException(e)
        }
    }

    override fun createAdView(view: Any?): Void? {
        return null
    }

    override fun onReset() {
        super.onReset()
        initController()
    }

    override fun getJsonData(data: Any): JSONObject? {
        // Also sets the view controller's callback to the holder's ad type when one is known,
        // before the data is read.
        val adType = holder?.getAdType()
        if (adType != null) {
            viewController?.setCallback(adType)
        }
        // Returns null when there is no holder or extractor, or when the extractor data is not a
        // JSONObject.
        return holder?.getExtractor()?.data as? JSONObject
    }

    override fun getAdData(view: Any?, adContent: String?): Any? {
        // Both arguments are ignored; the result is the loaded adapter's data, or null when none
        // is loaded.
        return adNetworkParams.loadedAdapter?.data
    }

    fun initController() {
        bannerController = AdRegistry.getInstance()
            .getConfig(AdSdk.ADMOB, AdFormat.BANNER) as AdMobBannerController?
    }

}
