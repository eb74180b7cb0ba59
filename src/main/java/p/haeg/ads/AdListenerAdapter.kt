package p.haeg.ads

import android.webkit.WebView

/**
 * The listener handed to a network's web view through reflection: a web view it reports goes to
 * the container ([kind] tells which network's callback it stands for).
 */
class AdListenerAdapter(private val container: BaseAdNetwork.WebViewContainer, val kind: Int) {
    fun onWebView(webView: WebView?) = container.onWebViewFound(webView)
}
