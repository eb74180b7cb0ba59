package p.haeg.ads

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails

/** The adapter of a VAST bid: it keeps the bid's params until released. */
class VastAdapter(private var adNetworkParams: AdNetworkParams?) : AdNetworkAdapter {
    override fun release() {
        adNetworkParams = null
    }

    /** Hears the web view of the VAST ad (VideoCallbackDispatcher 6): the adapter keeps the last one. */
    class WebViewCallback {
        companion object {
            @JvmStatic
            fun onWebViewFound(adapter: VastAdapter, details: RefGenericConfigAdNetworksDetails?, webView: WebView?) {
                adapter.webView = webView
            }
        }
    }

    var webView: WebView? = null
}
