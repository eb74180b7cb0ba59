/*
 * Tracks an MRAID creative's WebView and turns its load, crash and navigation callbacks into
 * observable state. A finished page sets isPageLoaded. A main-frame load failure or the loss of
 * the render process stores a CloudXError in lastLoadError and raises hasUnrecoverableError, while
 * a subresource failure only logs and sends telemetry. Every main-frame navigation is intercepted.
 * A URL that RendererClickUrlPolicy accepts and that follows a touch goes to externalLinkHandler,
 * and a successful open emits on clickthroughEvent.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.renderer.ExternalLinkHandler
import io.cloudx.sdk.internal.renderer.RendererClickUrlPolicy
import io.cloudx.sdk.internal.renderer.RendererError
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.RendererTouchTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MraidWebViewClient(
    private val logger: CloudXLogger,
    private val externalLinkHandler: ExternalLinkHandler,
    private val touchTracker: RendererTouchTracker,
    private val destroyUnusableWebView: () -> Unit,
    private val rendererTelemetry: RendererTelemetry
) : WebViewClient() {

    /**
     * Becomes true on the first onPageFinished and nothing here resets it, so it reports whether
     * any page has finished loading.
     */
    private val _isPageLoaded = MutableStateFlow(false)
    val isPageLoaded = _isPageLoaded.asStateFlow()

    /**
     * Only ever set to true, and always just after _lastLoadError is filled, so once it is true a
     * non-null error is available.
     */
    private val _hasUnrecoverableError = MutableStateFlow(false)
    val hasUnrecoverableError = _hasUnrecoverableError.asStateFlow()

    private val _lastLoadError = MutableStateFlow<CloudXError?>(null)
    val lastLoadError = _lastLoadError.asStateFlow()

    /**
     * With no replay and one spare buffer slot, tryEmit never suspends. A second click made before
     * a slow collector takes the first is dropped, and later subscribers never see earlier clicks.
     */
    private val _clickthroughEvent = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val clickthroughEvent = _clickthroughEvent.asSharedFlow()

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        _isPageLoaded.value = true
        logger.d("onPageFinished ${url.toMraidLogUrlSummary()}")
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        handleLoadError(
            description = error.description.toString(),
            failingUrl = request.url.toString(),
            isMainFrame = request.isForMainFrame,
            errorCode = error.errorCode
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Legacy callback for API < 23.
        handleLoadError(
            description = description,
            failingUrl = failingUrl,
            isMainFrame = true
        )
    }

    /**
     * Both the modern ([WebViewClient.onReceivedError] with a [WebResourceRequest]) and the
     * deprecated string-based overloads funnel here so fallback logic lives in one place.
     *
     * Only main-frame failures are fatal (the whole page is unrenderable). Subresource failures
     * are logged and tracked, but do not mark the renderer as failed.
     */
    private fun handleLoadError(
        description: String,
        failingUrl: String,
        isMainFrame: Boolean,
        errorCode: Int? = null
    ) {
        // For example, a creative's image that fails to load arrives with isMainFrame false and
        // returns here, leaving the load and error flows unchanged.
        if (!isMainFrame) {
            logger.w(
                "Optional creative subresource failed to load, but the ad can usually still render: " +
                    "$description (${failingUrl.toMraidLogUrlSummary()})"
            )
            rendererTelemetry.track("renderer_subresource_failure", errorDomain = "android.webkit", errorCode = errorCode)
            return
        }

        val error = RendererError.MainFrameLoadFailed(
            "MraidWebView",
            description,
            failingUrl,
            errorCode
        ).toCloudXError()

        // The error is stored before the flag is raised, so a collector reacting to
        // hasUnrecoverableError reads the matching error.
        _lastLoadError.value = error
        _hasUnrecoverableError.value = true
        logger.e("Main-frame onReceivedError $description (${failingUrl.toMraidLogUrlSummary()})")
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        val error = RendererError.RenderProcessGone("MraidWebView").toCloudXError()
        _lastLoadError.value = error
        _hasUnrecoverableError.value = true

        logger.e("onRenderProcessGone didCrash=${detail.didCrash()}")
        // Returning true tells WebView that the app has handled the crash, so the app keeps
        // running, but this WebView can no longer be used and is destroyed first.
        destroyUnusableWebView()
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Interception is only for creative clickthrough URLs opened in an external app/browser.
        // Sub-frame navigations are left to the WebView.
        if (!request.isForMainFrame) return false
        val raw = request.url.toString()
        val externalUrl = RendererClickUrlPolicy.toExternalUrl(raw)
        // A null from the policy means the URL is refused; returning true stops the WebView from
        // loading it and nothing opens externally.
        if (externalUrl == null) {
            logger.w("Blocking renderer navigation with unsupported URL (${raw.toMraidLogUrlSummary()})")
            rendererTelemetry.track("method_renderer_navigation_denied", reason = "disallowed_scheme")
            rendererTelemetry.track("renderer_click_blocked", reason = "disallowed_scheme")
            return true
        }
        // Clickthroughs require a user touch on the renderer's WebView.
        if (!touchTracker.wasTouched()) {
            // Runs after the scheme check, so a disallowed URL without a touch is reported as
            // disallowed_scheme.
            logger.w("Blocking renderer navigation without user touch (${raw.toMraidLogUrlSummary()})")
            rendererTelemetry.track("method_renderer_navigation_denied", reason = "user_activation_required")
            rendererTelemetry.track("renderer_click_blocked", reason = "user_activation_required")
            return true
        }

        val result = externalLinkHandler(externalUrl)
        if (result.isSuccess) {
            _clickthroughEvent.tryEmit(Unit)
        }
        // On failure the navigation is still blocked by the return below, and only
        // method_renderer_navigation_denied is tracked, not renderer_click_blocked.
        result.onFailure { throwable ->
            logger.e("Failed to open external URL (${externalUrl.toMraidLogUrlSummary()})", throwable)
            rendererTelemetry.track("method_renderer_navigation_denied", reason = "external_open_failed")
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Blocks every URL without consulting the policy or the touch state, so clickthroughs
        // never open through this callback.
        logger.w("Blocking MRAID navigation via legacy WebView callback")
        rendererTelemetry.track("method_renderer_navigation_denied", reason = "legacy_callback")
        return true
    }
}
