/*
 * Sets up the PubMatic banner adapter on BaseAdNetwork with a feature manager built by the
 * companion's create. Construction binds the ad view and extra data, then reports the loaded
 * adapter's view ID as consumed. After a load, the adapter looks for a POBWebView inside the
 * returned view group and hands it to the container. When no such WebView turns up, it registers a
 * listener on the network view through a reflected POBWebView method instead.
 */
package p.haeg.ads

import android.view.ViewGroup
import android.webkit.WebView
import com.mibefen.sdk.engine.adformat.AdFormat
import com.pubmatic.sdk.common.view.POBWebView

internal class PubmaticBannerAdapter(
    adNetworkParams: AdNetworkParams,
) : BaseAdNetwork(adNetworkParams, create(adNetworkParams), false) {

    init {
        setup(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData, null,null
        )
        // If there is no loaded adapter, onConsumed receives null.
        controller.onConsumed(adNetworkParams.loadedAdapter?.adViewId)
    }

    /**
     * Banner data is built only when both arguments are non-null and the controller's listener is
     * an AdDataFinder. In any other case bannerAd keeps its previous value.
     */
    override fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView != null && mediatorExtraData != null) {
            (getAdController().adViewListener as? AdDataFinder<*>)?.let { adAdapterWrapper ->
                bannerAd = BannerAdData(
                    adView,
                    null,
                    AdFormat.BANNER,
                    mediatorExtraData,
                    adAdapterWrapper,
                    displayInfo
                )
            }
        }
    }

    private fun attachWebViewListener(adNetworkView: Any?) {
        // The class check comes before POBWebView::class.java is touched, so the class is resolved
        // only when the PubMatic SDK is present.
        if (adNetworkView != null && isClassAvailable("com.pubmatic.sdk.common.view.POBWebView")) {
            val listener = AdListenerAdapter(container, 1)
            // The method is found by index 0 on POBWebView and invoked on adNetworkView, whatever
            // that view's type.
            invokeMethod<Unit>(
                POBWebView::class.java,
                adNetworkView,
                0,
                listener
            )
        }
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // The base handling runs before the WebView lookup.
        super.onAdLoaded(adNetworkView)
        (adNetworkView as? ViewGroup)?.let {
            val view =
                it.findFirstView("com.pubmatic.sdk.common.view.POBWebView") as? WebView
            // Two cases reach attachWebViewListener: a view that isn't a ViewGroup, or a ViewGroup
            // holding no POBWebView that is a WebView.
            view?.let { webView ->
                container.addWebView(webView)
            } ?: attachWebViewListener(adNetworkView)
        } ?: attachWebViewListener(adNetworkView)
    }


    companion object {

        /**
         * Each call builds a new AdEventLog and passes an empty list, with the format fixed to
         * BANNER.
         */
        fun create(
            adNetworkParams: AdNetworkParams
        ) = AdFeatureManager(
            AdLoaderConfig(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                adNetworkParams.mediatorExtraData.sdk,
                emptyList(),
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.adSdk,
                adNetworkParams.mediatorExtraData.adFormatName,
                AdEventLog()
            )
        )

    }

}
