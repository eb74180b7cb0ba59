/*
 * Verifies Prebid VAST interstitials, using a feature manager set up for the Prebid
 * InterstitialVideo class with VAST data. At construction it fetches the registered Prebid
 * interstitial adapter, builds a video controller from it, and signals verification ready at once.
 * Display events register the mediator's view, post to the event bus, and schedule the controller.
 * Destroy closes the force-close dialog and drops the controller.
 */
package p.haeg.ads

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class PrebidVastInterstitial(adNetworkParams: AdNetworkParams) : AbstractAdVerifier(
    adNetworkParams = adNetworkParams,
    featureManagerProvider = AdFeatureManager(
        AdLoaderConfig(
            adNetworkParams.eventBus,
            adNetworkParams.scope,
            AdSdk.PREBID,
            listOf("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo"),
            AdFormat.INTERSTITIAL,
            adNetworkParams.mediatorExtraData.mediatorSdk,
            adNetworkParams.mediatorExtraData.unitId,
            AdRewardedConfig(
                AdPlayerConfig(
                    AdSdk.PREBID,
                    AdFormat.INTERSTITIAL,
                    AdDataType.VAST,
                    adNetworkParams.scope,
                    AdMarkupFormat.PREBID_INTERSTITIAL_VAST_EXOPLAYER
                )
            )
        )
    ),
    isTypeFromForward = false
) {

    private val presenter = ForceCloseHandler(adNetworkParams)
    private var vastHelper: InterstitialVideoController? = null
    private var interstitial: AdConfig2? = null


    /**
     * The fields are declared above this block, so their null initializers run first. interstitial
     * must be loaded before the controller is built, because the controller receives it.
     */
    init {
        loadInterstitial()
        vastHelper = InterstitialVideoController(adNetworkParams, interstitial)
        onVerificationReady(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    /**
     * This assumes the loaded adapter is a VastAdapter. Any other type makes the cast throw.
     */
    override fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adBridge = VastBridge(
            PrebidBiddingAdapter(adView),
            getFeatureManager()?.featuresParams?.classNames,
            adContext.loadedAdapter as VastAdapter,
            mediatorExtraData,
            AdType.INTERSTITIAL_VAST,
            eventBus
        )
    }

    override fun reloadAd() {
        super.reloadAd()
        loadInterstitial()
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    fun releasePresenter() {
        presenter.closeDialog()
    }

    override fun onActivity(activity: Activity?) {
        return
    }

    private fun loadInterstitial() {
        interstitial = AdRegistry.getInstance()
            .getAdapter(AdSdk.PREBID, AdFormat.INTERSTITIAL) as AdConfig2?
    }

    /**
     * The view registered is the mediator's ad view, while the event and the scheduling use the
     * displayed view passed in.
     */
    override fun onAdDisplayed(adView: Any?) {
        registerAdView(adContext.mediatorExtraData.adView)
        eventBus.post(EventType.ON_AD_DISPLAYED, adView)
        vastHelper?.scheduleDisplay(adView)
    }

    /**
     * Nulling vastHelper makes any later onAdDisplayed skip scheduling through the safe call.
     */
    override fun destroy() {
        super.destroy()
        releasePresenter()
        vastHelper?.cancel()
        vastHelper = null
    }
}
