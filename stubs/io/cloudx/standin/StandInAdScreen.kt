// Stand-in: the fullscreen ad screen of the ad networks' stand-ins (no network SDK is
// served here). A network's screen is a subclass under the SDK's own activity name (declared in the
// manifest); [open] hands it a creative, which it shows in a web view, telling the network when it
// is shown and when it goes away. Opened with no creative, it closes.
package io.cloudx.standin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import java.util.concurrent.ConcurrentHashMap

abstract class StandInAdScreen : Activity() {
    class Shown(val creative: String, val onShown: () -> Unit, val onGone: () -> Unit)

    private var shown: Shown? = null

    /** The web view that holds the creative. */
    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = pending.remove(javaClass)
        if (next == null) {
            finish()
            return
        }
        shown = next
        webView = WebView(this)
        setContentView(webView)
        webView.loadDataWithBaseURL(null, next.creative, "text/html", "UTF-8", null)
        next.onShown()
    }

    override fun onDestroy() {
        shown?.onGone?.invoke()
        shown = null
        super.onDestroy()
    }

    companion object {
        /** The creative each screen shows next. */
        private val pending = ConcurrentHashMap<Class<*>, Shown>()

        /** Opens [screen] over [context] with [shown]. */
        fun open(context: Context, screen: Class<out StandInAdScreen>, shown: Shown) {
            pending[screen] = shown
            val intent = Intent(context, screen)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
