/*
 * Adapts an AdColony rewarded ad to the shared base network class, which receives a feature
 * manager built for the AdColony rewarded format. The init block reads the rewarded config from
 * the registry before calling initAdView, and both trackAdView and showAd read that config. On
 * show, the adapter finds the AdColonyInterstitial in the ad object and polls for its WebView,
 * passing the result to the WebView listener. Loads are reported to the direct mediation listener
 * as not verified, with verification left until display.
 */
package p.haeg.ads

import android.webkit.WebView
import com.adcolony.sdk.AdColonyInterstitial
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class AdColonyRewardedAdapter(adNetworkParams: AdNetworkParams) :
    BaseAdNetwork(adNetworkParams, createRewardedAdapter(adNetworkParams), false) {

    private lateinit var rewardedAd: RewardedConfig

    /**
     * loadRewardedAd must come first, because reading the lateinit rewardedAd before it is set
     * throws.
     */
    init {
        loadRewardedAd()
        initAdView(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }

    companion object RewardedAdapterFactory {
        /**
         * Runs in the companion because its result goes to the base constructor before any
         * instance exists; the zone id is the mediator's ad unit id.
         */
        fun createRewardedAdapter(adNetworkParams: AdNetworkParams): AdFeatureManager {
            return AdFeatureManager(
                AdLoaderConfig(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.ADCOLONY,
                    activityClassNames = listOf("com.adcolony.sdk.AdColonyInterstitialActivity"),
                    adFormat = AdFormat.REWARDED,
                    adTypeMD = adNetworkParams.mediatorExtraData.mediationSdk,
                    zoneId = adNetworkParams.mediatorExtraData.adUnitId
                )
            )
        }
    }

    override fun destroy() {
        adTracker.release()
    }

    /**
     * The safe call skips the report when no direct mediation listener is set.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        networkParams.directMediationListener?.onAdNotVerified(
            networkParams.mediatorExtraData.mediatedObject,
            AdFormat.REWARDED,
            AdSdk.ADCOLONY,
            networkParams.mediatorExtraData.adUnitId,
            DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
            networkParams.verificationInfo

        )
    }

    private fun loadRewardedAd() {
        // The cast throws if the registry returns null or a config of another type.
        rewardedAd = AdRegistry.instance.getConfig(AdSdk.ADCOLONY, AdFormat.REWARDED) as RewardedConfig
    }

    override fun trackAdView(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Null when there is no feature manager or no feature params.
        val activityClassNames = featureManager?.featuresParams?.activityClassNames()
        val adInfo = RewardedDataExtractor(
            AdMarkupFormat.ADCOLONY_REWARDED_DATA,
            rewardedAd
        )
        // Replaces any earlier tracker; destroy releases whichever one is current.
        adTracker = AdColonyRewardedTracker(
            adView,
            activityClassNames,
            mediatorExtraData,
            adInfo,
            eventBus,
        )
    }

    override fun showAd(adObject: Any?) {
        super.showAd(adObject)
        // Returns null when no interstitial is found, and then no polling starts.
        val interstitialAd = AdObjectFactory.find(AdColonyInterstitial::class.java, adObject, rewardedAd.adObjectDetails().getMd())
        if (interstitialAd != null) {
            // Marks the start of polling so the missing-WebView report can include the elapsed
            // milliseconds.
            val startTime = System.currentTimeMillis()
            val poller2 = rewardedAd.pollerDetails()
            // Polls the interstitial until its WebView can be found
            DynamicPoller.factory.startPolling(
                PollerParams(
                    initialDelayInMillis = poller2.getInitialDelayMS(),
                    timeoutInMillis = poller2.getTimeoutMS(),
                    delayMultiplier = poller2.getDelayMultiplier(),
                    scope = networkParams.scope,
                    key = "s0",
                    logTag = "Adcolony Webview"
                ),
                {
                    AdObjectFactory.extract(
                        AdMarkupFormat.ADCOLONY_REWARDED_WEBVIEW,
                        WebView::class.java,
                        interstitialAd,
                        rewardedAd.webViewDetails().getMd()
                    )
                },
                {
                    // The listener is called even when no WebView was found, before the miss is
                    // reported.
                    webViewListener.onWebViewFound(it)
                    if (it == null) {
                        webViewReporter.reportMissingWebView(
                            interstitialAd,
                            rewardedAd.webViewDetails().getMd().toInt(),
                            AdColonyRewardedAdapter::class.java,
                            "onAdDisplayed",
                            System.currentTimeMillis() - startTime,
                            adSession?.requestParams
                        )
                    }
                }
            )
        }
    }
}
