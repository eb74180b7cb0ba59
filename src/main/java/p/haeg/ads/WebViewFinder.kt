package p.haeg.ads

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** Finds the first web view in a view hierarchy, depth first. */
object WebViewFinder {
    fun findWebView(view: View?): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
