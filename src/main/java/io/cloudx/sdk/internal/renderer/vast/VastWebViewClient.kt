/*
 * WebViewClient for the VAST harness page: it passes every resource request to the media request
 * handler, gates main-frame navigations behind the end-card handler and a recorded touch, and
 * turns page and process events into three state flows. `isPageLoaded` is set by `onPageFinished`,
 * while main-frame load errors and render-process death fill `lastLoadError` and then set
 * `hasUnrecoverableError`, which the owning view awaits. Subresource failures only log and reach
 * telemetry.
 */
package io.cloudx.sdk.internal.renderer.vast

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.renderer.RendererClickUrlPolicy
import io.cloudx.sdk.internal.renderer.RendererError
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.RendererTouchTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VastWebViewClient(
    private val logger: CloudXLogger,
    private val mediaRequestHandler: VastMediaRequestHandler,
    private val destroyUnusableWebView: () -> Unit,
    private val rendererTelemetry: RendererTelemetry,
    private val touchTracker: RendererTouchTracker,
) : WebViewClient() {
    private val _isPageLoaded = MutableStateFlow(false)
    val isPageLoaded: StateFlow<Boolean> = _isPageLoaded.asStateFlow()

    private val _hasUnrecoverableError = MutableStateFlow(false)
    val hasUnrecoverableError: StateFlow<Boolean> = _hasUnrecoverableError.asStateFlow()

    private val _lastLoadError = MutableStateFlow<CloudXError?>(null)
    val lastLoadError: StateFlow<CloudXError?> = _lastLoadError.asStateFlow()

    /**
     * Receives the external URL chosen by the click policy and returns whether it was opened;
     * false is reported as `external_open_failed`, and null denies every main-frame navigation.
     */
    var endCardNavigationHandler: ((String) -> Boolean)? = null

    /**
     * A null response from the handler lets the WebView load the request itself.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        mediaRequestHandler.handle(request)

    /**
     * Subframe navigations return false and proceed. Every main-frame navigation returns true, so
     * the WebView never navigates the harness itself. The scheme check runs before the touch
     * check, so a disallowed URL is reported as `disallowed_scheme` even after a touch.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        if (!request.isForMainFrame) {
            false
        } else {
            val handler = endCardNavigationHandler
            if (handler == null) {
                // With no handler installed, the denial is not also counted as a blocked click.
                denyNavigation("disallowed_scheme", clickBlocked = false)
                true
            } else {
                val url = RendererClickUrlPolicy.toExternalUrl(request.url.toString())
                when {
                    url == null -> {
                        denyNavigation("disallowed_scheme", clickBlocked = true)
                        true
                    }
                    // The owning view resets the tracker when it installs a handler, so touches
                    // made before that do not count.
                    !touchTracker.wasTouched() -> {
                        denyNavigation("user_activation_required", clickBlocked = true)
                        true
                    }
                    !handler(url) -> {
                        denyNavigation("external_open_failed", clickBlocked = true)
                        true
                    }
                    else -> true
                }
            }
        }

    /**
     * Every denial logs and tracks `method_renderer_navigation_denied`; `renderer_click_blocked`
     * is added only when `clickBlocked` is true.
     */
    private fun denyNavigation(reason: String, clickBlocked: Boolean) {
        logger.w("Blocking VAST navigation (reason=$reason)")
        rendererTelemetry.track("method_renderer_navigation_denied", reason)
        if (clickBlocked) {
            rendererTelemetry.track("renderer_click_blocked", reason)
        }
    }

    // Legacy callback: every navigation through it is denied.
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        logger.w("Blocking VAST harness navigation via legacy WebView callback")
        rendererTelemetry.track("method_renderer_navigation_denied", "legacy_callback")
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Nothing in this class sets it back to false, so after one load it stays true.
        _isPageLoaded.value = true
        logger.d("onPageFinished")
    }

    /**
     * `errorCode` here is a `WebViewClient` `ERROR_*` constant, and it is passed on as
     * `httpStatusCode`.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        handleLoadError(
            description = error.description.toString(),
            isMainFrame = request.isForMainFrame,
            httpStatusCode = error.errorCode,
        )
    }

    /**
     * The legacy callback is treated as a main-frame failure and passes no code.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) =
        handleLoadError(description = description, isMainFrame = true)

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        // Main-frame HTTP errors are not handled here; only subresource failures are reported.
        if (request.isForMainFrame) return
        // HTTP 416 answers a player's range probe and is expected, so it is not tracked.
        if (errorResponse.statusCode == HTTP_RANGE_NOT_SATISFIABLE) {
            logger.d("VAST media range probe answered 416 (ignored for telemetry)")
            return
        }
        logger.e("VAST media subresource HTTP ${errorResponse.statusCode}")
        rendererTelemetry.track(
            "renderer_media_load_failure",
            errorDomain = "android.webkit.http",
            errorCode = errorResponse.statusCode,
        )
    }

    /**
     * The error is stored before the flag, so a waiter that sees the flag reads this error rather
     * than null. Returning true tells the system the crash is handled, so the app process is not
     * killed, and the WebView is destroyed because it cannot be reused.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        val error = RendererError.RenderProcessGone(TAG).toCloudXError()
        _lastLoadError.value = error
        _hasUnrecoverableError.value = true
        logger.e("onRenderProcessGone didCrash=${detail.didCrash()}")
        destroyUnusableWebView()
        return true
    }

    private fun handleLoadError(description: String, isMainFrame: Boolean, httpStatusCode: Int? = null) {
        if (isMainFrame) {
            // Stored before the flag for the same reason as in `onRenderProcessGone`; a later
            // main-frame error overwrites an earlier one.
            _lastLoadError.value = RendererError.MainFrameLoadFailed(TAG, description, "(vast harness)", httpStatusCode).toCloudXError()
            _hasUnrecoverableError.value = true
            logger.e("Main-frame onReceivedError $description")
        } else {
            logger.e("VAST media subresource failed to load: $description")
            rendererTelemetry.track(
                "renderer_media_load_failure",
                errorDomain = "android.webkit",
                errorCode = httpStatusCode,
            )
        }
    }

    private companion object {
        private const val TAG = "VastWebView"
        const val HTTP_RANGE_NOT_SATISFIABLE = 416
    }
}
