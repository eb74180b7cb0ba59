/*
 * Wires the Moloco rewarded format into the verification flow. The companion builds the feature
 * manager and VAST player settings before the superclass constructor runs, and the init block then
 * looks up the registered Moloco ad and starts verification. Once bound, the ad view and its
 * PlayerAdData are wrapped in a RewardedAdWrapper that shares the event bus and feature names.
 * Each activity resume posts ON_AD_PLAYER_DATA_READY.
 */
package p.haeg.ads

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class MolocoRewardedAdapter(adNetworkParams: AdNetworkParams) : AbstractAdVerifier(
    adNetworkParams = adNetworkParams,
    featureManager = Factory.createFeatureManager(adNetworkParams),
    hasCallback = false
) {


    /**
     * Set from the SDK registry at construction and again on every reload; stays null when the
     * registry holds no MolocoRewardedAd for this format.
     */
    private var molocoAd: MolocoRewardedAd? = null


    companion object Factory {

        /**
         * Called from the superclass constructor arguments, so it reads only adParams and no
         * instance state.
         */
        fun createFeatureManager(adParams: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                AdLoaderConfig(
                    adParams.eventBus,
                    adParams.scope,
                    AdSdk.MOLOCO,
                    MolocoActivities.list(),
                    AdFormat.REWARDED,
                    adParams.mediatorExtraData.sdk,
                    adParams.mediatorExtraData.adUnitId,
                    createAdData(adParams)
                )
            )
        }

        /**
         * Player settings use the VAST data type and the Moloco ExoPlayer reflection id; the
         * preference key is the enum name plus a suffix, giving
         * MOLOCO_REWARDED_EXOPLAYER_Pref_Key.
         */
        fun createAdData(adParams: AdNetworkParams): AdRewardedConfig {
            return AdRewardedConfig(
                PlayerParams(
                    adSdk = AdSdk.MOLOCO,
                    adFormat = AdFormat.REWARDED,
                    adDataType = AdDataType.VAST,
                    scope = adParams.scope,
                    reflectionId = RefId.MOLOCO_REWARDED_EXOPLAYER,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    propName = RefId.MOLOCO_REWARDED_EXOPLAYER.name + "_Pref_Key",
                    PlayerConfigOwner.AD
                )
            )
        }
    }

    init {

        // The registry lookup runs before onVerificationReady, so the ad reference is already set
        // when verification starts; no callback is passed.
        loadRewardedAd()
        onVerificationReady(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null) return
        if (mediatorExtraData == null) return
        adNetworkParams.adData?.let { adData ->
            if (adData is PlayerAdData) {
                adBridge = RewardedAdWrapper(
                    originalAdView = adView,
                    mediatorExtraData = mediatorExtraData,
                    adData = adData,
                    featureNames = featureManager?.featuresParams?.featureNames,
                    adFormat = AdFormat.REWARDED,
                    eventBus = mEventBus
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)
        mEventBus.post(EventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun onAdReloaded() {
        super.onAdReloaded()
        loadRewardedAd()
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onViewAttached(view: Any?) {
        attachAdView(view)
    }

    private fun loadRewardedAd() {
        molocoAd = AdSdkRegistry.getInstance().getAd(AdSdk.MOLOCO, AdFormat.REWARDED) as? MolocoRewardedAd
    }
}
