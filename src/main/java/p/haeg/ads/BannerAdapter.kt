/*
 * Banner adapter built on the JSON rewarded-adapter base. Its loader is configured from the
 * network params with the VUNGLE SDK, the banner format and the mediator's SDK and ad unit id. It
 * binds the ad view during construction. showBanner later builds an AdCallback on a ThreadManager
 * task, and getJsonData reads that callback's JSON and passes its ad type to the listener.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class BannerAdapter(adNetworkParams: AdNetworkParams): AbstractJsonRewardedAdapter(
    adNetworkParams = adNetworkParams,
    adapter = adapter(adNetworkParams),
    viaPlaceholder = true
) {

    init {
        // This runs after the superclass constructor, so the base state is ready before the view
        // is bound.
        bindAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    companion object {
        /**
         * This is evaluated while the superclass arguments are built, so it can use only the
         * params and no instance state.
         */
        fun adapter(params: AdNetworkParams) = Companion.run {
            params.run {
                AdLoader(
                    AdLoaderConfig(
                        eventBus = eventBus,
                        scope = scope,
                        adSdk = AdSdk.VUNGLE,
                        extraParams = emptyList(),
                        adFormat = AdFormat.BANNER,
                        mediatorAdSdk = mediatorExtraData.adSdk,
                        adUnitId = mediatorExtraData.adUnitId,
                        logger = AdEventLog()
                    )
                )
            }
        }
    }

    override fun showBanner(adNetworkView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Nothing happens when mediatorExtraData is null or when the loaded adapter is not an
        // InterstitialAdParams.
        mediatorExtraData?.run {
            (adParams.loadedAdapter as? InterstitialAdParams)?.let { loadedData ->
                ThreadManager.runTask {
                    // adResult is set on the task's thread, so getJsonData returns null until the
                    // task has run.
                    adResult = AdCallback(
                        adNetworkView,
                        null,
                        adParams.eventBus,
                        AdFormat.BANNER,
                        loadedData,
                        adParams.mediatorData
                    )
                }
            }
        }
    }

    override fun getViewPlaceholder(externalAd: Any?) = null

    override fun getJsonData(ad: Any): JSONObject? {
        adResult?.adType?.let { adTypeListener?.setCallback(it) }
        // Returns null when there is no result yet or when its data is not a JSONObject.
        return adResult?.adData?.data as? JSONObject
    }

    override fun getAdContent(externalAd: Any?, wvStack: String?) =
        adParams.loadedAdapter?.data

    override fun onAdLoaded(adObject: Any?) = kotlin.run {
        super.onAdLoaded(adObject)
    }
}
