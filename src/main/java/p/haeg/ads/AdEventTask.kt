package p.haeg.ads

import android.webkit.WebView
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * One request to find the web view of an ad: where to look (an activity, a view or the ad object,
 * held weakly, to depth [md]), who gets the result, and what to report when none is found.
 */
class AdEventTask @JvmOverloads constructor(
    private val scope: CoroutineScope,
    private val reflectionId: RefId,
    source: Any?,
    private val md: Int,
    private val webViewCallback: WebViewCallback?,
    private val adNetworkClass: Class<*>,
    private val functionName: String,
    private val adRequestParams: AdRequestParams?,
    private val onWebViewResult: ((WebView?) -> Unit)? = null,
) {
    private val sourceRef = WeakReference(source)

    /** Hears the web view found (null when none was). */
    interface WebViewCallback {
        fun setWebView(webView: WebView?)
    }

    fun getScope(): CoroutineScope = scope

    fun getLaunchContext(): CoroutineContext = Dispatchers.Default

    fun getCallbackContext(): CoroutineContext = Dispatchers.Main

    fun getSourceRef(): WeakReference<Any?> = sourceRef

    fun getReflectionId(): RefId = reflectionId

    fun getMd(): Int = md

    fun getWebViewCallback(): WebViewCallback? = webViewCallback

    fun getAdNetworkClass(): Class<*> = adNetworkClass

    fun getFunctionName(): String = functionName

    fun getAdRequestParams(): AdRequestParams? = adRequestParams

    fun getOnWebViewResult(): ((WebView?) -> Unit)? = onWebViewResult
}
