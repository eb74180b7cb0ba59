package p.haeg.ads

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.mibefen.sdk.engine.adformat.AdDataType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Extracts the WebView of an ad asynchronously.
 *
 * Requests that arrive while an extraction runs are queued; the latest one is run
 * after an attempt that found no WebView.
 */
class WebViewExtractor {

    @Volatile
    private var loadingJob: Job? = null

    @Volatile
    private var pendingParams: AdEventTask? = null

    /**
     * Starts or queues a WebView extraction request.
     *
     * If a previous extraction is in progress, the new params are queued
     * and will be processed if the current attempt finds no WebView.
     */
    fun startExtraction(params: AdEventTask) {
        // While a job is set, the request only replaces pendingParams, so only the newest queued
        // request survives.
        loadingJob?.let {
            synchronized(it) {
                pendingParams = params
                return
            }
        }
        // Cleared so that a queued request now being started is not run a second time.
        pendingParams = null
        // Set before the job starts, so a lookup that ends at once clears it and not a stale job.
        val job = params.getScope().launch(params.getLaunchContext(), CoroutineStart.LAZY) { runLookup(params) }
        loadingJob = job
        job.start()
    }

    private suspend fun runLookup(params: AdEventTask) {
        val start = System.currentTimeMillis()

        // Search the view hierarchy first, then fall back to the reflection lookup
        val webView = if (params.getSourceRef().get() is Activity) {
            // For an Activity, the search starts at the root view of its window.
            WebViewFinder.findWebView((params.getSourceRef().get() as Activity).window.decorView.rootView)
                ?: lookupWebView(params)
        } else if (params.getSourceRef().get() is View) {
            WebViewFinder.findWebView(params.getSourceRef().get() as? View) ?: lookupWebView(params)
        } else {
            lookupWebView(params)
        }

        // The result hook sees every outcome, including null, before delivery or retry.
        params.getOnWebViewResult()?.invoke(webView)

        if (webView == null) {
            retryExtraction(params, start)
        } else {
            loadingJob = null
            deliverWebView(params, webView)
        }
    }

    private suspend fun lookupWebView(params: AdEventTask): WebView? {
        // The reflection lookup is capped at 2 seconds. A timeout counts as no WebView and leads
        // to the retry path.
        return withTimeoutOrNull(2_000L) {
            AdObjectFactory.extractObject(
                adMarkupFormat = params.getReflectionId(),
                resultType = WebView::class.java,
                adObject = params.getSourceRef().get(),
                md = params.getMd()
            )
        }
    }

    private suspend fun deliverWebView(params: AdEventTask, webView: WebView) {
        withContext(params.getCallbackContext()) {
            params.getWebViewCallback()?.setWebView(webView)
        }
    }

    private suspend fun retryExtraction(params: AdEventTask, start: Long) {
        // Cleared first, so the startExtraction call below launches a new job instead of queuing
        // again.
        loadingJob = null
        // Skipped when the source object has already been collected.
        params.getSourceRef().get()?.let { ref ->
            reportMissingWebView(
                from = ref,
                md = params.getMd(),
                adNetworkClass = params.getAdNetworkClass(),
                functionName = params.getFunctionName(),
                duration = System.currentTimeMillis() - start,
                adRequestParams = params.getAdRequestParams()
            )
        }
        // If there is pending params saved and requested second lookup then lookup again with the last one.
        pendingParams?.let { pending ->
            startExtraction(pending)
            return
        }

        // With nothing queued, the callback is given null on its callback context.
        withContext(params.getCallbackContext()) {
            params.getWebViewCallback()?.setWebView(null)
        }
    }

    /**
     * Cancels any in-progress WebView extraction.
     */
    fun cancel() {
        loadingJob?.cancel()
        loadingJob = null
        // The queued request is dropped too, so nothing runs after cancel.
        pendingParams = null
    }

    fun reportMissingWebView(
        from: Any,
        md: Int,
        adNetworkClass: Class<*>,
        functionName: String,
        duration: Long,
        adRequestParams: AdRequestParams?
    ) {
        val builder = StringBuilder("Can not extract WebView with MD[$md] from ")
            .append(if (from is Activity) "Activity" else "Ad object")
            .append("[").append(from.javaClass.name).append("] [")
            .append(from).append("] for AdNetwork[").append(adNetworkClass.simpleName)
            .append("] with AdDataType[").append(adRequestParams?.getAdDataType())
            .append("] in ").append(functionName).append(" and it took ")
            .append(duration).append("ms")
        val message = builder.toString()

        // Report only without params, or for MRAID ads that are not rendered
        if (adRequestParams == null || (!adRequestParams.isRendered() && adRequestParams.getAdDataType() == AdDataType.MRAID)) {
            if (adRequestParams != null) {
                AdEventReporter.report(AdEventType.WEBVIEW_MISSING, message, adRequestParams)
            } else {
                AdEventReporter.reportMessage(AdEventType.WEBVIEW_MISSING, message)
            }
        }
    }
}
