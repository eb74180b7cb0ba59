/*
 * Adapts a PubMatic interstitial to the AbstractAdVerifier flow, using a fixed full-screen
 * activity class name and a VAST player config with no preference key. At construction it reports
 * verification ready with the ad object and mediator data, then stores the listener's ad data;
 * bindAd later wraps the ad in an InterstitialAdHolder as the ad bridge.
 */
package p.haeg.ads

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class PubMaticInterstitialAdapter(
    params: AdNetworkParams
) : AbstractAdVerifier(
    params,
    createAdMetaData(params),
    false
) {

    companion object {

        /**
         * Called in the superclass constructor arguments, so it lives in the companion and reads
         * only from params; the SDK is taken from the mediator data rather than fixed.
         */
        fun createAdMetaData(
            params: AdNetworkParams
        ): AdFeatureManager {
            return AdFeatureManager(
                AdLoaderConfig(
                    params.getContext(),
                    params.getLifecycleScope(),
                    params.getMediatorExtraData().getAdSdk(),
                    listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    AdFormat.INTERSTITIAL,
                    params.getMediatorExtraData().getMediatorSdk(),
                    params.getMediatorExtraData().getAdUnitId(),
                    createPlayerParams(params)
                )
            )
        }

        private fun createPlayerParams(params: AdNetworkParams): VastAdConfig =
            VastAdConfig(
                PlayerParams(
                    params.getMediatorExtraData().getAdSdk(),
                    AdFormat.INTERSTITIAL,
                    AdDataType.VAST,
                    params.getLifecycleScope(),
                    RefId.UNCACHEABLE,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    null,
                    PlayerConfigOwner.AD
                )
            )
    }

    init {
        onVerificationReady(params.getAdObject(), params.getMediatorExtraData(), null)
        // Stores null ad data when the params carry no ad view listener.
        adDataHolder.setAdData(params.getAdViewListener()?.getAdData())
    }

    override fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        // Returns without a bridge when the listener is missing or not an AdViewTracker.
        val extractor = (getAdNetworkParams().getAdViewListener() as? AdViewTracker<Any>) ?: return
        val ortbRequestContent = getFeatureManager()?.getLoaderConfig()?.getClassNameList()
        adBridge = InterstitialAdHolder(
            adView,
            ortbRequestContent,
            AdFormat.INTERSTITIAL,
            mediatorExtraData,
            extractor,
            getEventBus()
        )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // Posts ON_AD_PLAYER_DATA_READY even when activity is null.
        getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun onViewAttached(adObject: Any?) {
        trackView(adObject)
    }

}
