/*
 * Handles a Mintegral banner through the JSON rewarded adapter path. Construction gets its feature
 * manager from Factory, then init looks up the registered Mintegral instance before setting up the
 * ad view. Load and display callbacks send named events to the extractor as AdEventTask jobs, and
 * extractJsonData reads JSON from the wrapper's loaded adapter. Because adInstance is lateinit,
 * initAdInstance must run before any reportEvent.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import org.json.JSONObject
import java.lang.ref.WeakReference

class MintegralBannerAd(adNetworkParams: AdNetworkParams) :
    AbstractJsonRewardedAdapter(
        adNetworkParams = adNetworkParams,
        adFeatureManager = Factory.createAd(adNetworkParams),
        isFullScreen = true
    ) {
    private lateinit var adInstance: MintegralAdInstance


    /**
     * The ad object is passed through a WeakReference, so the queued task does not keep it alive;
     * md becomes 5 when the config returns null.
     */
    fun reportEvent(adObject: Any?, eventName: String) {
        getAdEventExtractor().startExtraction(
            AdEventTask(
                scope = getAdNetworkParams().getScope(),
                adMarkupFormat = AdMarkupFormat.MINTEGRAL_NATIVE_BANNER_WEBVIEW,
                adObject = WeakReference(adObject),
                md = adInstance.getConfig().getMd() ?: 5,
                adFormat = this.adFormatInfo,
                enclosingClass = MintegralBannerAd::class.java,
                eventName = eventName,
                placementId = adTracker?.getPlacementId()
            )
        )
    }


    companion object Factory {
        /**
         * Each call builds a fresh EventDispatcher and a config fixed to MINTEGRAL and BANNER,
         * with an empty strategy list.
         */
        fun createAd(adNetworkParams: AdNetworkParams): AdFeatureManager {
            val eventBus = adNetworkParams.getEventBus()
            val scope = adNetworkParams.getScope()
            val adNetwork = AdSdk.MINTEGRAL
            val adFormat = AdFormat.BANNER
            val mediationNetwork = adNetworkParams.getMediatorExtraData().getMediationSdk()
            val adUnitId = adNetworkParams.getMediatorExtraData().getAdUnitId()
            val adEventDispatcher = EventDispatcher()
            val priorityList = emptyList<AdLoadStrategy>()
            val adLoaderConfig = AdLoaderConfig(eventBus, scope, adNetwork, priorityList, adFormat, mediationNetwork, adUnitId, adEventDispatcher)
            return AdFeatureManager(adLoaderConfig)
        }
    }

    init {
        initAdInstance()
        setupAd(
            adNetworkParams.getAdView(),
            adNetworkParams.getMediatorExtraData(),
            null
        )
    }

    /**
     * If the registry returns null or another type, the cast throws and construction fails.
     */
    fun initAdInstance() {
        adInstance =
            AdRegistry.getInstance().getAdInstance(
                AdSdk.MINTEGRAL,
                AdFormat.BANNER
            ) as MintegralAdInstance
    }

    /**
     * A null extraData leaves adWrapper unchanged.
     */
    override fun loadAd(adObject: Any?, extraData: MediatorExtraData?) {
        extraData?.let {
            SafeRunner.run {
                adWrapper =
                    MintegralAdWrapper(adObject, it, adInstance)
            }
        }
    }


    override fun createView(view: Any?): Void? {
        return null
    }


    /**
     * Both arguments are ignored; the data comes from the adapter stored on the params.
     */
    override fun getAdData(adObject: Any?, adContent: String?): Any? {
       return (getAdNetworkParams().getLoadedAdapter())?.getData()
    }

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
        // The JSON check runs only when isReady is false, and it throws if loadAd never set
        // adWrapper.
        if (getAdNetworkParams().isReady() || adWrapper!!.getAdDataType() == AdDataType.JSON) {
            isDataReady = true
        }
        reportEvent(ad, "onAdLoaded")
    }

    override fun onAdDisplayed(ad: Any?) {
        super.onAdDisplayed(ad)
        // The display event carries the foreground activity rather than the ad object.
        reportEvent(ForegroundActivityManager.instance.getForegroundActivity(), "onAdDisplayed")
    }

    /**
     * The wrapper's callback is copied to the tracker before the data is read; data that is not a
     * JSONObject yields null.
     */
    override fun extractJsonData(mediationObject: Any): JSONObject? {
        adWrapper?.getCallback()?.let {
            adTracker?.setCallback(it)
        }
        return (adWrapper?.getLoadedAdapter()?.getData() as? JSONObject)
    }


}
