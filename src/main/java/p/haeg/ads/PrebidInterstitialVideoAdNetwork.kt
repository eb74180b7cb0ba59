/*
 * Verifies interstitial video ads loaded through AdSdk.PREBID. The reflection ids for the web view
 * and player come from ReflectionIdParams. InterstitialDelegate holds the state and player configs
 * that the callbacks read. After load, the verifier looks for a WebView using the delegate's web
 * view config. On display, it looks for an InterstitialVideo player and announces it on eventBus.
 * Closing the ad subscribes the force-close handler, and cleanup releases the delegate.
 */
package p.haeg.ads

import android.app.Activity
import android.webkit.WebView

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

internal class PrebidInterstitialVideoAdNetwork(adNetworkParams: AdNetworkParams, val reflectionIdParams: ReflectionIdParams) : AbstractAdVerifier(adNetworkParams,
    prebidFeatureManager(adNetworkParams, reflectionIdParams), false), AdEventListener3 {

    /**
     * Supplies delegateState and player configs, and is released only after base cleanup has run.
     */
    private val delegate: InterstitialDelegate = InterstitialDelegate(adNetworkParams)
    /**
     * Used only after the ad closes, through releasePlayer.
     */
    private val playerHelper = ForceCloseHandler(adNetworkParams)

    init {
        // Runs at construction, passing the ad view and mediator data with a null last argument.
        onVerificationReady(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun getDelegateState(): DelegateState {
        return delegate.delegateState
    }

    override fun onMediatorDataReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // adBridge becomes null when there is no in-app bidding data; the plain cast throws if the
        // loaded adapter is not a PrebidVastAdapter.
        adBridge = adContext.inAppBidding?.let {
            VastAdData(it,
                featureManager?.featuresParams?.classNames, adContext.loadedAdapter as PrebidVastAdapter,
                mediatorExtraData, AdType.INTERSTITIAL_VAST, eventBus)
        }
    }

    /**
     * Empty override, so no base activity-start handling runs for this network.
     */
    override fun onActivityStarted(activity: Activity?) {}

    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? {
        return delegate.getPlayerConfig(adDataType, playerConfigOwner)
    }


    override fun onAdCleanup() {
        super.onAdCleanup()
        releaseDelegate()
    }

    /**
     * Returns DO_NOT_WAIT regardless of state.
     */
    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        super.onAdLoaded(adNetworkView)
        // Nothing is attached when the delegate has no webViewConfig; a found view goes straight
        // to verificationEngine.onWebViewFound.
        getDelegateState().webViewConfig?.let { config ->
            AdObjectFactory.attach(reflectionIdParams.webViewRefId, WebView::class.java, adNetworkView, config.vastMD,
                verificationEngine::onWebViewFound)
        }
    }

    override fun onAdDisplayed(view: Any?) {
        // The placement id is set before ON_AD_DISPLAYED is posted.
        setPlacementId(adContext.mediatorExtraData.placementId)
        eventBus.post(EventType.ON_AD_DISPLAYED, view)
        // The name check comes first, so the InterstitialVideo reference inside the block is
        // reached only when that class can be found.
        if (ClassChecker.isClassAvailable("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) {
            getDelegateState().playerConfig?.let { playerConfig ->
                AdObjectFactory.attach(reflectionIdParams.playerRefId, InterstitialVideo::class.java, view, playerConfig.vastMD) { player ->
                    onPlayerReady(playerConfig,player)
                }
            }
        }
    }

    private fun onPlayerReady(playerConfig: RefGenericConfigAdNetworksDetails,interstitial: InterstitialVideo?) {
        // A null lookup result posts nothing; otherwise the same object is posted for player data
        // ready and then for dialog displayed.
        if (interstitial == null) return
        eventBus.post(EventType.ON_AD_PLAYER_DATA_READY, interstitial)
        eventBus.post(EventType.ON_AD_DIALOG_DISPLAYED, interstitial)
    }

    /**
     * Base close handling runs before the force-close subscription.
     */
    override fun onAdClosed2() {
        super.onAdClosed2()
        releasePlayer()
    }

    private fun releasePlayer() {
        playerHelper.subscribeAfterForceClosed()
    }

    private fun releaseDelegate() {
        delegate.release()
    }
}


/**
 * Sets loadingAdSdk to PREBID but takes actualAdSdk, and the player config's SDK, from the
 * mediator data; the player config pairs the INTERSTITIAL format with VAST data and the RefId from
 * reflectionIdParams.
 */
private fun prebidFeatureManager(adNetworkParams: AdNetworkParams, reflectionIdParams: ReflectionIdParams): AdFeatureManager {
    return AdFeatureManager(
        AdLoaderConfig(
            eventBus = adNetworkParams.eventBus,
            scope = adNetworkParams.scope,
            loadingAdSdk = AdSdk.PREBID,
            classNames = listOf("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo"),
            expectedFormat = AdFormat.INTERSTITIAL,
            actualAdSdk = adNetworkParams.mediatorExtraData.adSdk,
            adUnitInfo = adNetworkParams.mediatorExtraData.adUnitId,
            adSettings = PrebidPlayerSettings(AdPlayerConfig(adNetworkParams.mediatorExtraData.adSdk, AdFormat.INTERSTITIAL, AdDataType.VAST,
                adNetworkParams.scope, reflectionIdParams.refId, playerConfigOwner = PlayerConfigOwner.PREBID))
        )
    )
}
