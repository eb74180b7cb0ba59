/*
 * Adapts a Bigo Ads interstitial to the shared JSON rewarded-adapter base. The companion Factory
 * builds the feature manager before the object exists, because its result goes into the superclass
 * constructor. That manager carries a fresh instance id, the mediator's SDK and info, and a player
 * config marked as JSON data. At runtime the ad data comes from adSource().dataProvider():
 * getAdJson keeps it only when it is a JSONObject, while getAdContentData hands it back untyped.
 * bindAdView wraps the view, mediator data and provider into a BannerAdRef, and attaching an
 * activity posts ON_AD_PLAYER_DATA_READY on the event bus.
 */
package p.haeg.ads

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class BigoInterstitialAdapter(
    adNetworkParams: AdNetworkParams,
) : AbstractJsonRewardedAdapter(adNetworkParams, createNetworkData(adNetworkParams), false) {


    init {
        initAdView(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    /**
     * The data argument is ignored; a provider result of any other type, or a missing provider,
     * gives null.
     */
    override fun getAdJson(data: Any): JSONObject? {
        val adData = adSource().dataProvider()?.getData()
        return if (adData is JSONObject) {
            adData
        } else {
            null
        }
    }

    override fun getAdContainer(view: Any?): Any? {
        return null
    }

    override fun getAdContentData(view: Any?, adContent: String?): Any? {
        return adSource().dataProvider()?.getData()
    }

    override fun attachView(view: Any?) {
        processView(view)
    }

    override fun onAttachActivity(activity: Activity?) {
        super.onAttachActivity(activity)
        // Posted after super.onAttachActivity, with the activity as payload even when it is null.
        eventBus().post(EventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    /**
     * adRef changes only when both arguments are non-null and the provider is an AdDataFinder.
     * Otherwise the previous adRef is kept.
     */
    override fun bindAdView(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        val sdkAdData = adSource().dataProvider()
        if (sdkAdData is AdDataFinder) {
            // Null when featureManager() or its featuresParams is null; BannerAdRef receives it as
            // is.
            val adSdkData = featureManager()?.featuresParams?.stringList()
            adRef = BannerAdRef(
                adView,
                adSdkData,
                AdFormat.INTERSTITIAL,
                mediatorExtraData,
                sdkAdData,
                eventBus(),
            )
        }
    }

    companion object Factory {
        internal fun createNetworkData(
            adNetworkParams: AdNetworkParams,
        ) = p.haeg.ads.AdFeatureManager(
            p.haeg.ads.AdLoaderConfig(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.BIGO_ADS,
                AdInstanceIds.create(),
                AdFormat.INTERSTITIAL,
                adNetworkParams.mediatorExtraData.mediationSdk,
                adNetworkParams.mediatorExtraData.mediatorInfo,
                createInterstitialMedia(adNetworkParams),
            ),
        )

        internal fun createInterstitialMedia(
            adNetworkParams: AdNetworkParams,
        ): InterstitialMedia {
            // The same markup format is passed twice to the player config: once as the value and
            // once as its name.
            val adContentDataType = AdMarkupFormat.BIGO_INTERSTITIAL_MEDIA
            return InterstitialMedia(
                AdPlayerConfig(
                    AdSdk.BIGO_ADS,
                    AdFormat.INTERSTITIAL,
                    AdDataType.JSON,
                    adNetworkParams.scope,
                    adContentDataType,
                    kotlinx.coroutines.p0.a,
                    kotlinx.coroutines.internal.n.a,
                    adContentDataType.name,
                    PlayerConfigOwner.AD,
                ),
            )
        }
    }

}
