/*
 * A WebViewClient that times one page load and records the outcome in atomics and Ref holders
 * owned by its creator, so the caller and later callbacks see the same values. Each intercepted
 * resource request stamps lastRequestMs with the elapsedRealtime clock. When the page finishes,
 * the client stores the final URL, injects a PerformanceObserver script, and then either hands off
 * at once or posts a WebLoadWatchdog on the Handler from nativeContext.e after the configured
 * network-idle window. A main-frame error sets errorFlag, destroys the WebView and passes a failed
 * LoadResult on together with the same shared state.
 */
package sdk.network

import android.os.Handler
import android.os.SystemClock
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ironsource.adqualitysdk.sdk.resolver.eh
import kotlinx.coroutines.CancellableContinuation
import sdk.network.data.remote.webbrowsing.WebBrowsingBlockConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

/**
 * WebViewClient for a page-load measurement run:
 *  - onPageFinished: completes right away if the idle window is 0, otherwise schedules the idle watchdog
 *  - onReceivedError: on a main-frame failure sets the error flag, destroys the WebView and reports the failed load
 */
class MeasurementWebViewClient(
    private val webView: WebView,
    private val finishedFlag: AtomicBoolean,
    private val errorFlag: AtomicBoolean,
    private val lastRequestMs: AtomicLong,
    private val startTimeRef: Ref.LongRef,
    private val pageUrlRef: Ref.ObjectRef<String?>,
    private val pendingIdleRunnable: Ref.ObjectRef<Runnable?>,
    private val urlRef: Ref.ObjectRef<String?>,
    private val continuation: CancellableContinuation<*>,
    private val nativeContext: eh
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        // Stored first because the immediate path reads this value and the watchdog is given the
        // holder itself; it is kept apart from urlRef.
        pageUrlRef.element = url
        // Report every observed resource load to the page's JavaScript interface.
        view.evaluateJavascript(
            "(function(){\n" +
                "  try {\n" +
                "    new PerformanceObserver(function(list) {\n" +
                "      var entries = list.getEntries();\n" +
                "      for (var i = 0; i < entries.length; i++) {\n" +
                "        try { __p3a__.r(); } catch(x) {}\n" +
                "      }\n" +
                "    }).observe({type: 'resource', buffered: true});\n" +
                "  } catch(e) {}\n" +
                "})();",
            null
        )

        // Read again on every page finish; if nativeContext.c is not a WebBrowsingBlockConfig, the
        // cast throws ClassCastException.
        val config = nativeContext.c as WebBrowsingBlockConfig
        val idle = config.networkIdleWindowMs
        // Negative windows take the same immediate path as zero.
        if (idle <= 0L) {
            // No idle window: finish immediately.
            io.bidmachine.ads.networks.adaptiverendering.measurer.a.c(
                6144,
                view,
                pageUrlRef.element,
                null,
                finishedFlag,
                errorFlag,
                lastRequestMs,
                startTimeRef,
                pendingIdleRunnable,
                urlRef,
                continuation,
                nativeContext,
                true
            )
        } else {
            // The watchdog gets pageUrlRef itself rather than its current value, so it reads
            // whatever URL is stored when it runs.
            val watchdog = WebLoadWatchdog(
                view,
                finishedFlag,
                errorFlag,
                lastRequestMs,
                startTimeRef,
                pageUrlRef,
                pendingIdleRunnable,
                urlRef,
                continuation,
                nativeContext,
                1
            )
            // The holder is set before posting, so it already names this watchdog by the time the
            // watchdog can run; a later page finish overwrites it.
            pendingIdleRunnable.element = watchdog
            (nativeContext.e as Handler)
                .postDelayed(watchdog, config.networkIdleWindowMs)
        }
    }

    /** Main-frame failure: sets the error flag, destroys the WebView and reports the failed load. */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        e: WebResourceError
    ) {
        // Subresource failures such as images or scripts are ignored; only the main document's
        // failure ends the run.
        if (request.isForMainFrame) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The result is only meaningful if startTimeRef holds an elapsedRealtime value; for
            // example, a start of 10000 and now 12500 gives 2500 ms.
            val elapsedMs = elapsedRealtime - startTimeRef.element
            errorFlag.set(true)
            // This destroys the constructor's webView, not the callback's view parameter.
            webView.destroy()
            // The URL comes from the failing request. The WebView error code and its description
            // are passed on, and the description is null when the error has none.
            val result = LoadResult(
                request.url.toString(),
                startTimeRef.element,
                elapsedMs,
                false,
                e.errorCode,
                e.description?.toString()
            )
            // The same shared flags, holders and continuation are passed along with the failed
            // result.
            io.bidmachine.ads.networks.adaptiverendering.measurer.a.a(
                finishedFlag,
                pendingIdleRunnable,
                urlRef,
                continuation,
                nativeContext,
                result
            )
        }
    }

    /** Updates lastRequestMs on every resource request. */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes do not move this timestamp.
        lastRequestMs.set(elapsedRealtime)
        // Returning null lets the WebView load the request normally; this override only records
        // the timestamp.
        return null
    }
}
