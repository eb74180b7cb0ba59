// Stand-in base (adnets part) of the ad networks' fullscreen ad screens (Moloco's StaticAdActivity,
// RenlaRix's RenlaRixAdActivity; the networks are not served here): it takes the ad waiting for
// it, shows its creative in a web view, tells when it is shown and when it goes away. With no ad
// waiting it closes.
package standin.ads

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

abstract class CreativeActivity<S : Any> : Activity() {
    private var shown: S? = null

    /** The web view that holds the creative. */
    lateinit var webView: WebView
        private set

    /** The ad waiting for this screen, taken off its queue. */
    protected abstract fun takePending(): S?

    protected abstract fun creativeOf(ad: S): String

    protected abstract fun onShown(ad: S)

    protected abstract fun onGone(ad: S)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = takePending()
        if (next == null) {
            finish()
            return
        }
        shown = next
        webView = WebView(this)
        setContentView(webView)
        webView.loadDataWithBaseURL(null, creativeOf(next), "text/html", "UTF-8", null)
        onShown(next)
    }

    override fun onDestroy() {
        shown?.let { onGone(it) }
        shown = null
        super.onDestroy()
    }
}
