package p.haeg.ads

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class MyTargetInterstitialMraidAdapter(adNetworkParams: AdNetworkParams) : BaseAdNetwork(
    adNetworkParams,
    createParams(adNetworkParams),
    false
) {

    companion object {
        /**
         * Shared by all instances. It is loaded when the companion initializes and reloaded on
         * every onDestroy.
         */
        private var interstitialAd: MyTargetInterstitialAd? = null

        init {
            loadInterstitialAd()
        }

        fun loadInterstitialAd() {
            val adController = AdRegistry.getInstance()
                .getConfig(AdSdk.MYTARGET, AdFormat.INTERSTITIAL)
            // A missing or differently typed entry leaves it null, so no MRAID polling starts and
            // the MRAID params get null.
            interstitialAd = adController as? MyTargetInterstitialAd
        }

        /**
         * MRAID data is read on the default dispatcher and delivered on the main thread.
         */
        fun createMraidParams(adNetworkParams: AdNetworkParams): InterstitialMraidAd {
            return InterstitialMraidAd(
                interstitialAd, AdPlayerConfig(
                    sdk = AdSdk.MYTARGET,
                    format = AdFormat.INTERSTITIAL,
                    type = AdDataType.MRAID,
                    scope = adNetworkParams.scope,
                    refId = RefId.UNCACHEABLE,
                    initDispatcher = Dispatchers.Default,
                    callbackDispatcher = Dispatchers.Main,
                    location = MyTargetInterstitialMraidAdapter::class.java.name,
                    owner = PlayerConfigOwner.AD
                )
            )
        }

        fun createParams(adNetworkParams: AdNetworkParams): FeaturesManager {
            return FeaturesManager(
                AdLoaderConfig(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.MYTARGET,
                    listOf("com.my.target.common.MyTargetActivity"),
                    AdFormat.INTERSTITIAL,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createMraidParams(adNetworkParams)
                )
            )
        }
    }

    init {
        bindAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData)
    }

    override fun onMediatorAdReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Both the view and the extra data are required. Otherwise adWrapper keeps its earlier
        // value.
        if (adView == null || mediatorExtraData == null) return
        // Activity class names come from the features manager, and are null if it has none.
        adWrapper = InterstitialAdWrapper(
            adView,
            requestParams = featuresManager?.featuresParams?.activityClassNames,
            AdFormat.INTERSTITIAL,
            mediatorExtraData,
            adDataSource.loadedAdapter as MraidAdData?,
            eventBus
        )
    }

    /**
     * MyTarget ads are reported as not verified at load, with the reason that validation happens
     * on display.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        super.onAdLoaded(adNetworkView)
        adNetworkParams.mediationListener?.onAdNotVerified(
            adNetworkParams.mediatorExtraData.adObject,
            AdFormat.INTERSTITIAL,
            AdSdk.MYTARGET,
            adNetworkParams.mediatorExtraData.adUnitId,
            DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
            adNetworkParams.publisherEventsBridge
        )
    }

    override fun onViewAttached(view: Any?) {
        super.onViewAttached(view)
        if (view != null) {
            // Every non-null attach starts its own poller.
            startWebViewPolling(view)
        }
    }

    private fun startWebViewPolling(view: Any) {
        interstitialAd?.mraidPollerConfig?.let {
            // Does nothing without a poller config. It looks for the MRAID WebView inside the
            // attached view and hands any found one to the container.
            DynamicPoller.factory.startPolling(
                PollerParams(
                    it.initialDelayMS, it.timeoutMS, it.delayMultiplier, adNetworkParams.scope, "dn", "dn"
                ),
                {
                    AdObjectFactory.findObject(
                        RefId.MYTARGET_INTERSTITIAL_MRAID_WV,
                        WebView::class.java,
                        view,
                        interstitialAd?.mraidWebViewConfig?.md
                    )
                },
                { container.setWebView(it) }
            )
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)
        activity?.let {
            (adWrapper.getExtractor() as? MraidAdData)?.mediaType?.takeIf { it == AdMediaType.VIDEO }?.let {
                eventBus.post(EventType.ON_AD_PLAYER_DATA_READY, activity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Re-reads the shared controller after teardown, so the next instance sees the current
        // registry entry.
        loadInterstitialAd()
    }
}
