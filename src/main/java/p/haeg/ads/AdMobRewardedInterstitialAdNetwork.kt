/*
 * Verifies rewarded interstitial ads loaded through AdSdk.ADMOB. Construction reads a
 * RewardedFormatConfig from AdRegistry and then binds the ad view. onMediatorDataReady then builds
 * the RewardedAdView that later callbacks read. onAdLoaded searches the loaded view for a WebView
 * and passes any match to verificationEngine. onActivityStarted starts an ExoPlayerPoller from the
 * config's player settings, and onAdClosed stops it. rewardedAd is re-read on cleanup, so each ad
 * gets the registry's current adapter.
 */
package p.haeg.ads

import android.app.Activity
import android.webkit.WebView

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class AdMobRewardedInterstitialAdNetwork(adNetworkParams: AdNetworkParams) : BaseAdNetwork(adNetworkParams, rewardedFeatureManager(adNetworkParams), false) {

    /**
     * Stays null when the registry has no adapter, because the nullable cast accepts null; polling
     * is then skipped and onAdLoaded's !! throws.
     */
    private var rewardedAd: RewardedFormatConfig? = null
    /**
     * Holds the poller from the latest activity start until onAdClosed stops it and clears the
     * reference.
     */
    private var activePlayer: ExoPlayerPoller? = null


    init {
        // Runs before binding, so rewardedAd is already filled when bindAdWithType starts.
        loadRewardedAd()
        bindAdWithType(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            AdType.REWARDED_INTERSTITIAL_AD_HTML,
            null
        )
    }

    /**
     * The extractor takes its SDK from adContext, not from the parameter; a null mediatorExtraData
     * leaves the existing rewardedAdView unchanged.
     */
    override fun onMediatorDataReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val adExtractor = MediatorAdExtractor(
            adContext.mediatorExtraData.adSdk, AdFormat.REWARDED_INTERSTITIAL, RefId.MEDIATOR_AD_EXTRACTOR, null
        )
        if (mediatorExtraData != null) {
            rewardedAdView = RewardedAdView(
                adView, featureManager?.featuresParams?.classNames, eventBus, adFormat, mediatorExtraData, adExtractor
            )
        }
    }

    private fun loadRewardedAd() {
        rewardedAd = AdRegistry.get().getAdapter(
            AdSdk.ADMOB, AdFormat.REWARDED_INTERSTITIAL
        ) as RewardedFormatConfig?
    }

    /**
     * Reloads the adapter before view cleanup, so the next ad reads the registry afresh.
     */
    override fun onAdCleanup() {
        loadRewardedAd()
        rewardedAdView.onAdCleanup()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        super.onAdLoaded(adNetworkView)
        // Throws if no RewardedFormatConfig was registered. The lookup MD depends on the current
        // view's ad unit.
        AdObjectFactory.attach(RefId.ADMOB_REWARDED_INTERSTITIAL_WEBVIEW, WebView::class.java, adNetworkView, rewardedAd!!.config.getActualMd(
            rewardedAdView.adUnitId, AdFormat.REWARDED_INTERSTITIAL)) { webView -> onWebViewReady(webView) }
    }

    private fun onWebViewReady(webView: WebView?) {
        verificationEngine.onWebViewFound(webView)
    }

    companion object {
        /** The same, for a web view found by a lookup outside this class (CallbackDispatcher 10). */
        @JvmStatic
        fun onWebViewReady(network: AdMobRewardedInterstitialAdNetwork, webView: WebView?) = network.onWebViewReady(webView)
    }

    /**
     * Every exception, including one from super, is logged rather than thrown; when no adapter is
     * set, the method returns after the base handling and starts no poller.
     */
    override fun onActivityStarted(activity: Activity?) {
        try {
            super.onActivityStarted(activity)
            val ad = rewardedAd ?: return
            activePlayer = ExoPlayerPoller(ad.playerRefId, ad.playerMaxDepth, adNetworkInfo.scope, adNetworkInfo.eventBus)
            activePlayer?.onActivityReady(activity)
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Polling stops and the reference is dropped before the base close handling runs.
     */
    override fun onAdClosed() {
        activePlayer?.stopPolling()
        activePlayer = null
        super.onAdClosed()
    }
}

/**
 * Top-level, so the constructor can call it while building the base class arguments; it lists one
 * activity class name and uses the audio track RefId both as webViewRefId and, in string form, as
 * contextMethodName.
 */
private fun rewardedFeatureManager(adNetworkParams: AdNetworkParams): AdFeatureManager {
    return AdFeatureManager(
        AdLoaderConfig(
            adNetworkParams.eventBus,
            adNetworkParams.scope,
            AdSdk.ADMOB,
            listOf("com.google.android.gms.ads.AdActivity"),
            AdFormat.REWARDED_INTERSTITIAL,
            adNetworkParams.mediatorExtraData.adSdk,
            adNetworkParams.mediatorExtraData.adUnitId,
            AdMobConfig(
                AdPlayerConfig(AdSdk.ADMOB,AdFormat.REWARDED_INTERSTITIAL,
                    scope = adNetworkParams.scope, webViewRefId = RefId.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK,
                    contextMethodName = RefId.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK.toString()))
        )
    )
}
