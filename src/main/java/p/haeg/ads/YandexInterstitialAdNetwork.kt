/*
 * Verifies interstitial ads loaded through AdSdk.YANDEX, using a feature manager built in the
 * companion object. An adapter cast to AdUnitConfig is read from AdRegistry at construction and
 * again after cleanup. onMediatorDataReady builds YandexAdData only when the view, the mediator
 * data and an AdDataFinder adapter are all present. On activity start, the activity is posted as
 * player data, and display is handed to dispatchAdDisplayed.
 */
package p.haeg.ads

import android.app.Activity

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import kotlinx.coroutines.Dispatchers

internal class YandexInterstitialAdNetwork(adNetworkParams: AdNetworkParams) : AbstractAdVerifier(
    adNetworkParams,
    buildNetworkModel(adNetworkParams), false) {

    /**
     * The safe cast leaves this null when the registry adapter is missing or is not an
     * AdUnitConfig.
     */
    private var yandexAdHelper: AdUnitConfig? = null
    init {
        loadYandexAdHelper()
        // The adapter lookup comes before verification setup, matching the order used after
        // cleanup.
        onVerificationReady(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }
    override fun onMediatorDataReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Either value being null leaves adBridge unchanged.
        if (adView == null || mediatorExtraData == null) return

        // Returns silently when the loaded adapter is not an AdDataFinder.
        val adWrapper = adNetworkInfo.loadedAdapter as? AdDataFinder ?: return

        adBridge = YandexAdData(adView, featureManager?.featuresParams?.classNames, AdFormat.INTERSTITIAL, mediatorExtraData, adWrapper,eventBus)
    }

    /**
     * Display handling is left entirely to dispatchAdDisplayed.
     */
    override fun onAdDisplayed(view: Any?) {
        dispatchAdDisplayed(view)
    }


    /**
     * A null activity is skipped; otherwise the activity itself is the event payload.
     */
    override fun onActivityStarted(activity: Activity?) {
        super.onActivityStarted(activity)
        if (activity != null) {
            eventBus.post(EventType.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    /**
     * Base cleanup runs first, then the adapter is read from the registry again.
     */
    override fun onAdCleanup() {
        super.onAdCleanup()
        loadYandexAdHelper()
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    private fun loadYandexAdHelper() {
        yandexAdHelper = AdRegistry.get().getAdapter(AdSdk.YANDEX, AdFormat.INTERSTITIAL) as? AdUnitConfig
    }

    companion object {

        /**
         * Lives in the companion, so the constructor can call it while building the base class
         * arguments.
         */
        private fun buildNetworkModel(adNetworkParams: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                AdLoaderConfig(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    loadingAdSdk = AdSdk.YANDEX,
                    classNames = listOf(
                        "com.yandex.mobile.ads.common.AdActivity",
                    ),
                    expectedFormat = AdFormat.INTERSTITIAL,
                    actualAdSdk = adNetworkParams.mediatorExtraData.adSdk,
                    adUnitInfo = adNetworkParams.mediatorExtraData.adUnitId,
                    adSettings = buildPlayerConfig(adNetworkParams),
                )
            )
        }
        /**
         * One RefId fills both webViewRefId and contextMethodName, by name; background work uses
         * Dispatchers.Default, main-thread work uses Dispatchers.Main, and the AD owner marks who
         * supplies the player config.
         */
        fun buildPlayerConfig(adNetworkParams: AdNetworkParams): YandexPlayerSettings {
            val refId = RefId.YANDEX_REWARDED_AUDIO_TRACK
            return YandexPlayerSettings(
                AdPlayerConfig(
                    sdk = AdSdk.YANDEX,
                    expectedFormat = AdFormat.INTERSTITIAL,
                    type = AdDataType.VAST,
                    scope = adNetworkParams.scope,
                    webViewRefId = refId,
                    dispatcher = Dispatchers.Default,
                    mainDispatcher = Dispatchers.Main,
                    contextMethodName = refId.name,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }
    }

}
