/*
 * Wires the myTarget rewarded format into the JSON rewarded verification flow. An ad reference
 * held in the companion is shared by every adapter instance. It is looked up from the SDK registry
 * and passed both to the version-dependent player adapter and to the MraidAdData built at bind
 * time. Binding stores that ad data on the network params and wraps the view in an
 * InterstitialAdWrapper. On resume, the player-data event is posted only while that ad data is in
 * the VIDEO state.
 */
package p.haeg.ads

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class MyTargetRewardedAdapter(adNetworkParams: AdNetworkParams) : AbstractJsonRewardedAdapter(
    adNetworkParams = adNetworkParams,
    featureManager = Factory.createFeatureManager(adNetworkParams),
    hasCallback = false
) {

    companion object Factory {

        var myTargetAd: MyTargetRewardedAd? = null

        init {
            // Runs once when the companion is initialized, before its first createFeatureManager
            // call, so the first adapter already sees the looked-up ad.
            loadMyTargetAd()
        }

        fun loadMyTargetAd() {
            myTargetAd = AdSdkRegistry.getInstance().getAd(AdSdk.MYTARGET, AdFormat.REWARDED) as? MyTargetRewardedAd
        }

        /**
         * The result of createAdapterFor is kept only if it is an AdPlayerAdapter; otherwise the
         * config gets null.
         */
        fun createFeatureManager(adParams: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                AdLoaderConfig(
                    adParams.eventBus,
                    adParams.scope,
                    AdSdk.MYTARGET,
                    listOf("com.my.target.common.MyTargetActivity"),
                    AdFormat.REWARDED,
                    adParams.mediatorExtraData.sdk,
                    adParams.mediatorExtraData.adUnitId,
                    createAdapterFor(adParams) as? AdPlayerAdapter
                )
            )
        }

        fun createAdapterFor(adParams: AdNetworkParams): Any? {

            AdNetworkRegistry.adNetworks[AdSdk.MYTARGET]?.let {
                // Versions below 5.21.0 take the media player path and all others the ExoPlayer
                // muter. For example, 5.20.1 compares negative and gets the media adapter, while
                // 5.21.0 compares zero and gets the muter.
                return if (VersionComparator.compare(it.version, "5.21.0") < 0) MyTargetMediaAdapter(
                    myTargetAd,
                    createAdData(
                        adParams, RefId.MYTARGET_REWARDED_JSON_MEDIA_PLAYER
                    )
                )

                else ExoPlayerMuter(
                    createAdData(
                        adParams, RefId.MYTARGET_REWARDED_JSON_EXO_PLAYER
                    )
                )

            }
            // When myTarget is not in the network registry, the media player path is used.
            return MyTargetMediaAdapter(

                myTargetAd,

                createAdData(
                    adParams, RefId.MYTARGET_REWARDED_JSON_MEDIA_PLAYER
                )
            )

        }

        fun createAdData(adParams: AdNetworkParams, reflectionId: RefId): PlayerParams {
            return PlayerParams(
                adSdk = AdSdk.MYTARGET,
                adFormat = AdFormat.REWARDED,
                adDataType = AdDataType.JSON,
                scope = adParams.scope,
                reflectionId = reflectionId,
                Dispatchers.Default,
                Dispatchers.Main,
                propName = "mn",
                PlayerConfigOwner.AD
            )
        }
    }

    init {
        onVerificationReady(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun pickView(adView: Any?, adContent: String?): Any? {
        return adView
    }

    override fun onViewAttached(view: Any?) {
        attachAdView(view)
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)
        // A null activity returns before adBridge is read; otherwise the event is posted only for
        // MraidAdData in the VIDEO state.
        activity ?: return
        (adBridge!!.adData as? MraidAdData)?.let {
            if (it.state == AdState.VIDEO) {
                mEventBus.post(EventType.ON_AD_PLAYER_DATA_READY, activity)
            }
        }
    }

    override fun getAdViewOrNull(adView: Any?): Any? {
        return null
    }

    override fun getAdData(adView: Any): JSONObject? {
        // Yields null when no bridge is bound or its data is not a JSONObject.
        return adBridge?.adData?.data as? JSONObject
    }

    override fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null) return
        if (mediatorExtraData == null) return

        adNetworkParams.apply {
            // Replaces any existing ad data with a new MraidAdData around the shared ad reference,
            // so the cast below sees the object just assigned.
            adData = MraidAdData(
                AdFormat.REWARDED, myTargetAd
            )
        }

        adBridge = InterstitialAdWrapper(
            originalAdView = adView,
            mediatorExtraData = mediatorExtraData,
            adData = adNetworkParams.adData as MraidAdData,
            featureNames = featureManager?.featuresParams?.featureNames,
            adFormat = AdFormat.REWARDED,
            eventBus = mEventBus
        )
    }

    override fun onAdReloaded() {
        super.onAdReloaded()
        // Refreshes the companion field, so every instance sees the newly looked-up ad.
        loadMyTargetAd()
    }
}
