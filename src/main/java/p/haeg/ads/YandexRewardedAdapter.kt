/*
 * Sets up rewarded-ad verification for the Yandex SDK. It builds a feature manager whose loader
 * config names the Yandex ad activity and carries VAST player parameters. On construction it looks
 * up the registered Yandex rewarded handler and immediately reports verification ready with the
 * network's ad and tracking params. Refresh repeats the handler lookup. bindAd wraps a loaded ad,
 * together with its extra data, in a BannerAdInstance when the tracker fits. When an activity
 * becomes available, it is sent on the event bus as player data.
 */
package p.haeg.ads

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

/**
 * createConfig lives in the companion because the superclass constructor needs the feature manager
 * before any instance member exists.
 */
internal class YandexRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AbstractAdVerifier(
        adNetworkParams,
        createConfig(adNetworkParams),
        enableBidDataExtractor = false
    ) {
    /**
     * This is null when no rewarded Yandex handler is registered, or when the registered object is
     * not an SdkAdHandler.
     */
    private var yandexAd: SdkAdHandler? = null

    init {
        // The handler lookup runs before verification is reported ready.
        loadYandexAd()
        onVerificationReady(adNetworkParams.ad(), adNetworkParams.trackingParams(), null)
    }

    /**
     * Verification does not block on this adapter.
     */
    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onViewAvailable(view: Any?) {
        setAdView(view)
    }

    override fun onRefresh() {
        super.onRefresh()
        loadYandexAd()
    }

    override fun bindAd(adObject: Any?, extras: MediatorExtraData?) {
        // Both the ad and its extras are required. Without either one, any earlier adBridge stays
        // unchanged.
        if (adObject == null || extras == null) return
        (trackingParams().adViewTracker() as? AdViewTracker<Any>)?.let {
            adBridge = BannerAdInstance(
                adObject = adObject,
                adUnitIds = featureManager()?.loaderConfig()?.activityNameList(),
                adFormat = AdFormat.REWARDED,
                extras = extras,
                extractor = it,
                eventBus = eventBus()
            )
        }
    }

    override fun onActivityAvailable(activity: Activity?) {
        super.onActivityAvailable(activity)

        // A null activity is still handed to the superclass but never dispatched on the bus.
        if (activity != null) {
            eventBus().dispatch(EventType.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    private fun loadYandexAd() {
        yandexAd =
            AdSdkRegistry.getInstance().find(AdSdk.YANDEX, AdFormat.REWARDED) as? SdkAdHandler
    }

    companion object {

        private fun createConfig(adNetworkParams: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                initParams = AdLoaderConfig(
                    sdkVersion = adNetworkParams.sdkVersion(),
                    appBuild = adNetworkParams.appBuild(),
                    adSdk = AdSdk.YANDEX,
                    activityNameList = listOf("com.yandex.mobile.ads.common.AdActivity"),
                    adFormat = AdFormat.REWARDED,
                    adViewTracker = adNetworkParams.trackingParams().adViewTracker(),
                    logType = adNetworkParams.trackingParams().logType(),
                    vastParams = createVastParams(adNetworkParams)
                )
            )
        }

        fun createVastParams(adNetworkParams: AdNetworkParams): YandexConfigModel {
            // The player params use the Default dispatcher for background work and Main for UI
            // work. The rewarded audio track ref id serves as both the player ref and the log
            // name.
            return YandexConfigModel(
                vastParams = PlayerParams(
                    adSdk = AdSdk.YANDEX,
                    adFormat = AdFormat.REWARDED,
                    adDataType = AdDataType.VAST,
                    appBuild = adNetworkParams.appBuild(),
                    playerRefId = RefId.YANDEX_REWARDED_AUDIO_TRACK,
                    defaultCoroutineScope = Dispatchers.Default,
                    mainCoroutineScope = Dispatchers.Main,
                    logName = RefId.YANDEX_REWARDED_AUDIO_TRACK.name,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }
    }
}
