/*
 * Wraps a banner ad network: the constructor builds a banner-format AdFeatureManager from the
 * params, reads the banner config from the registry's config repository, then starts loading the
 * network. loadAd wraps a supplied ad view and mediator data into a BannerAdRef held in adRef, and
 * onAdLoaded searches the loaded view reflectively for a WebView and passes any match to
 * webViewHandler. reset() re-reads the banner config, so later loads use the current repository
 * value.
 */
package p.haeg.ads

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BigoBannerAdNetwork(adNetworkParams: AdNetworkParams) :
    BaseAdNetwork(adNetworkParams, createAdNetwork(adNetworkParams), false) {

    /**
     * Stays null if the repository returns null. While it is null, loadAd builds no reference and
     * onAdLoaded passes null details to the extraction.
     */
    private var bannerAdapter: BannerAdNetworkConfig? = null

    init {
        // The config is read before loadAdNetwork, so it is already set once loading starts.
        loadBannerAdapter()
        loadAdNetwork(adNetworkParams.listener, adNetworkParams.mediationParams, null, null)
    }

    override fun loadAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {

        // Both a view and mediator data are required, and a config must be present; otherwise
        // adRef keeps its previous value.
        if (adView != null && mediatorExtraData != null) {
            bannerAdapter?.let {
                adRef = BannerAdRef(
                    adView,
                    null,
                    AdFormat.BANNER,
                    mediatorExtraData,
                    BannerAdapterWrapper(
                        AdFormat.BANNER,
                        it,
                        BigoRefIdParams(RefId.BIGO_BANNER_DATA)
                    ),
                    adListener()
                )
            }
        }
    }

    override fun reset() {
        super.reset()
        loadBannerAdapter()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        super.onAdLoaded(adNetworkView)
        // After the base handling, this looks for a WebView inside adNetworkView using the RefId
        // and the config's getMd() value; the lambda receives the view that is found.
        ReflectionUtils.extract(
            RefId.BIGO_BANNER_WV,
            WebView::class.java,
            adNetworkView,
            bannerAdapter?.getAdNetworksDetails()?.getMd(),
        ) { view: WebView ->
            webViewHandler.onWebViewFound(view)
        }
    }

    companion object {
        /** Hands a web view found in the banner to the adapter's handler (CallbackDispatcher 9). */
        @JvmStatic
        fun attachWebView(network: BigoBannerAdNetwork, webView: WebView?) = network.webViewHandler.onWebViewFound(webView)

        private fun createAdNetwork(adNetworkParams: AdNetworkParams): AdFeatureManager =
            AdFeatureManager(
                AdLoaderConfig(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.BIGO_ADS,
                    emptyList(),
                    AdFormat.BANNER,
                    adNetworkParams.mediationParams?.mediatorSdk,
                    adNetworkParams.mediationParams?.adUnitId,
                    AdTracker()
                )
            )
    }

    fun loadBannerAdapter() {
        // The cast is nullable, so a null result leaves bannerAdapter null; a non-null config of
        // another type would throw ClassCastException.
        bannerAdapter = AdRegistry.configRepository().getConfig(AdSdk.BIGO_ADS, AdFormat.BANNER) as BannerAdNetworkConfig?
    }
}
