package p.haeg.ads

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** Finds the first web view in a view hierarchy, depth first; reads a web view's user agent. */
object WebViewFinder {
    @JvmStatic
    fun findWebView(view: View?): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** The major version of the WebView's Chrome in a user agent ("... Chrome/120.0.6099.43 ..."), 0 if it names none. */
    @JvmStatic
    fun parseMajorVersion(userAgent: String?): Int =
        userAgent?.let { Regex("Chrome/(\\d+)").find(it)?.groupValues?.get(1)?.toIntOrNull() } ?: 0
}
