/*
 * Adapts a Moloco interstitial to the BaseAdNetwork flow: the companion builds the feature manager
 * before the instance exists, init loads the Moloco interstitial config from AdSdkRegistry, and
 * showAd later wraps the ad and its mediator data in an ad bridge. Load and display events go to
 * the task dispatcher as AdEventTask jobs carrying the MRAID WebView ref id. If the load-time task
 * reports no WebView, the status becomes WAIT_FOR_DIAGNOSING, and later non-null activity attaches
 * send a display event extracted from that activity.
 */
package p.haeg.ads

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class MolocoInterstitialAdapter(
    params: AdNetworkParams
) : BaseAdNetwork(
    params,
    createAdData(params),
    false
) {

    /**
     * Must be assigned before sendEvent runs, because sendEvent reads its config details.
     */
    private lateinit var molocoAd: MolocoInterstitialConfig
    private var verificationStatus = VerificationStatus.DO_NOT_WAIT
    init {
        initMolocoAd()
        initialize(params.getAdObject(), params.getMediatorExtraData(), null, null)
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        activity?.let {
            // Only the onAdLoaded callback sets this status, when no WebView was found; the empty
            // callback here never changes it back, so each later attach while waiting sends the
            // event again.
            if (verificationStatus == VerificationStatus.WAIT_FOR_DIAGNOSING) {
                sendEvent(it) { }
            }
            getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, it)
        }
    }

    override fun destroy() {
        adBridge.destroy()
    }

    override fun getVerificationStatus(): VerificationStatus = verificationStatus

    override fun onAdLoaded(adObject: Any?) {
        super.onAdLoaded(adObject)
        adObject?.let {
            sendEvent(it, "onAdLoaded") { view ->
                if (view == null) verificationStatus = VerificationStatus.WAIT_FOR_DIAGNOSING
            }
        }
    }

    private fun initMolocoAd() {
        AdSdkRegistry.getInstance().let {
            // The cast throws if the registry returns null or a config of another type.
            molocoAd = it.getConfig(AdSdk.MOLOCO, AdFormat.INTERSTITIAL) as MolocoInterstitialConfig
        }
    }

    override fun showAd(adObject: Any?, extractedData: MediatorExtraData?) {
        if (adObject == null || extractedData == null) return
        SafeRunner.runSafely {
            // Returns without creating a bridge when the listener is missing or not an
            // AdViewTracker.
            val extractor = (getAdNetworkParams().getAdViewListener() as? AdViewTracker<Any>) ?: return@runSafely
            val ortbRequestContent = getFeatureManager()?.getLoaderConfig()?.getClassNameList()
            adBridge = RewardedAdWrapper(
                adObject, ortbRequestContent, AdFormat.INTERSTITIAL, extractedData, extractor, getEventBus()
            )
        }
    }

    private fun sendEvent(
        extractFrom: Any, eventFunctionName: String = "onAdDisplayed", resultCallback: ((WebView?) -> Unit)? = null
    ) {
        // The numeric task argument falls back to 12 when the config's md value is null, and the
        // request params are passed as null when adDataHolder is null.
        getTaskDispatcher().submit(
            AdEventTask(
                getAdNetworkParams().getLifecycleScope(),
                RefId.MOLOCO_INTERSTITIAL_MRAID_WEBVIEW,
                extractFrom,
                molocoAd.getConfigDetails().md ?: 12,
                viewTracker,
                MolocoInterstitialAdapter::class.java,
                eventFunctionName,
                adDataHolder?.getRequestParams(),
                resultCallback
            )
        )
    }

    companion object {
        fun createAdData(params: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                AdLoaderConfig(
                    params.getContext(),
                    params.getLifecycleScope(),
                    AdSdk.MOLOCO,
                    MolocoInterstitialClasses.getClassNames(),
                    AdFormat.INTERSTITIAL,
                    params.getMediatorExtraData().getMediatorSdk(),
                    params.getMediatorExtraData().getAdUnitId(),
                    createPlayerParams(params)
                )
            )
        }

        /**
         * The preference key is the ref id's name with mr_ad_Pref_Key appended directly after it.
         */
        private fun createPlayerParams(params: AdNetworkParams): AdRewardedConfig {
            val refId = RefId.MOLOCO_INTERSTITIAL_EXOPLAYER
            return AdRewardedConfig(
                PlayerParams(
                    AdSdk.MOLOCO,
                    AdFormat.INTERSTITIAL,
                    AdDataType.MRAID,
                    params.getLifecycleScope(),
                    refId,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    refId.name + "mr_ad_Pref_Key",
                    PlayerConfigOwner.AD
                )
            )
        }
    }
}
