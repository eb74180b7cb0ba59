package io.cloudx.sdk.internal.renderer.vast

import android.content.Context
import android.graphics.Color
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.BaseWebView
import io.cloudx.sdk.internal.renderer.RendererError
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.RendererTouchTracker
import io.cloudx.sdk.internal.renderer.installRendererTouchTracking
import io.cloudx.sdk.internal.renderer.loadDataWithDefaultBaseUrl
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * [BaseWebView] wrapper for the VAST renderer's harness page.
 *
 * The VAST video and the end card run inside a WebView loaded with SDK-built harness HTML.
 * Playback events reach the SDK over the `androidx.webkit` `addWebMessageListener` bridge only —
 * no `@JavascriptInterface` is installed. Imperative control calls are fire-and-forget
 * `evaluateJavascript` entry points (`window.__cloudxVast.*`) with no return value.
 */
class VastWebView(context: Context, rendererTelemetry: RendererTelemetry) : BaseWebView(context) {

    private val logger: CloudXLogger = CXLogger.forComponent(TAG)
    override val omidFlushDelayMs: Long = 3000L
    private val touchTracker = RendererTouchTracker()
    private val webViewClientImpl: VastWebViewClient
    private var isDestroyed = false

    init {
        // This must be assigned here, before the isPageLoaded, hasUnrecoverableError and
        // lastLoadError initializers below, which read it. Kotlin runs initializers in declaration
        // order. Passing ::destroy lets the client tear this view down after render-process death.
        webViewClientImpl =
            VastWebViewClient(
                logger = logger,
                mediaRequestHandler = VastMediaRequestHandler(File(context.cacheDir, MEDIA_CACHE_DIR_NAME)),
                destroyUnusableWebView = ::destroy,
                rendererTelemetry = rendererTelemetry,
                touchTracker = touchTracker,
            )
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY)
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)
        settings.apply {
            setSupportZoom(false)
            javaScriptEnabled = true
            // Navigation goes only through the gesture-gated end-card handler; no script may
            // spawn popups.
            javaScriptCanOpenWindowsAutomatically = false
            domStorageEnabled = true
            // No file/content access; media is served through the https request handler.
            allowFileAccess = false
            allowContentAccess = false
            // Muted autoplay must start without a user gesture; mute is controlled natively via
            // setVideoMuted.
            mediaPlaybackRequiresUserGesture = false
        }
        setBackgroundColor(Color.BLACK)
        // The same tracker is shared with the client, whose end-card navigation check requires a
        // recorded touch.
        installRendererTouchTracking(touchTracker)
        webViewClient = webViewClientImpl

        visibility = GONE
    }

    /** True once [webViewClientImpl] has observed `onPageFinished`. */
    val isPageLoaded: StateFlow<Boolean> = webViewClientImpl.isPageLoaded

    /** True once the renderer has decided to give up on this WebView (main-frame error or render-process death). */
    val hasUnrecoverableError: StateFlow<Boolean> = webViewClientImpl.hasUnrecoverableError

    /** Most recent main-frame load failure surfaced by [webViewClientImpl], or null if none observed. */
    val lastLoadError: StateFlow<CloudXError?> = webViewClientImpl.lastLoadError

    /**
     * The `window.__cloudxVast &&` guard makes calls before the harness defines the object
     * evaluate to false instead of throwing a script error.
     */
    fun startVideo() = runJavaScript("window.$MEDIA_JS_OBJECT && window.$MEDIA_JS_OBJECT.start()")

    fun pauseVideo() = runJavaScript("window.$MEDIA_JS_OBJECT && window.$MEDIA_JS_OBJECT.pause()")

    fun resumeVideo() = runJavaScript("window.$MEDIA_JS_OBJECT && window.$MEDIA_JS_OBJECT.resume()")

    /** Toggles harness playback mute. */
    fun setVideoMuted(muted: Boolean) =
        runJavaScript("window.$MEDIA_JS_OBJECT && window.$MEDIA_JS_OBJECT.setMuted($muted)")

    /**
     * Loads the end-card harness document. Register the bridge via [registerBridge] before
     * calling this so the page can post messages to it. No-op after [destroy].
     */
    fun loadEndCardHtml(html: String) {
        if (isDestroyed) return
        loadDataWithDefaultBaseUrl(this, html)
    }

    /**
     * Loads the VAST-media harness document on the main thread and waits until the page has
     * finished loading or an unrecoverable error has been reported.
     *
     * - Page loaded → [CXResult.Success].
     * - Unrecoverable error → [CXResult.Failure], with the webViewClient's surfaced error
     *   preferred, else a generic [RendererError.UnrecoverableWebViewError].
     * - `loadDataWithDefaultBaseUrl` itself throws → [CXResult.Failure] with [RendererError.LoadCallFailed].
     */
    suspend fun loadVideoHtml(html: String): CXResult<Unit> =
        withContext(Dispatchers.Main) {
            // WebView must be driven from the main thread, so this runs on Dispatchers.Main.
            try {
                loadDataWithDefaultBaseUrl(this@VastWebView, html)
            } catch (e: CancellationException) {
                // Rethrow so a caller's cancellation propagates instead of being reported as
                // LoadCallFailed.
                throw e
            } catch (e: Exception) {
                logger.e("Failed to load VAST harness HTML: $e")
                return@withContext RendererError.LoadCallFailed(TAG, e).toCloudXError().toFailure()
            }
            // StateFlows replay their current value, so an already finished or failed page
            // resolves immediately. If both flags are true, loaded wins and the result is Success.
            // There is no timeout: this suspends until a flag turns true or the caller cancels.
            return@withContext combine(isPageLoaded, hasUnrecoverableError, ::Pair)
                .first { (loaded, errored) -> loaded || errored }
                .let { (loaded, errored) ->
                    if (loaded) Unit.toSuccess()
                    else (lastLoadError.value ?: RendererError.UnrecoverableWebViewError(TAG).toCloudXError())
                        .toFailure()
                }
        }

    private fun runJavaScript(js: String) {
        // Skipped after destroy. The result callback is null, so nothing is reported back.
        if (isDestroyed) return
        evaluateJavascript(js, null)
    }

    override fun destroy() {
        // The owner and the client's render-process-gone path can both call this, so the guard
        // keeps super.destroy() to a single call.
        if (isDestroyed) return
        isDestroyed = true
        super.destroy()
    }

    /**
     * Registers [bridge] as the WebView's web-message listener, exposed to pages loaded under
     * [BRIDGE_ALLOWED_ORIGIN] as `CloudXVASTBridge.postMessage`.
     *
     * Returns `false` when `WEB_MESSAGE_LISTENER` is unsupported on this device — see
     * [isBridgeSupported].
     */
    fun registerBridge(bridge: VastBridge): Boolean {
        // Call this before loadVideoHtml or loadEndCardHtml so the listener is in place when the
        // page first posts.
        if (!isBridgeSupported()) {
            logger.e("WEB_MESSAGE_LISTENER unsupported; VAST playback events cannot reach the SDK")
            return false
        }
        WebViewCompat.addWebMessageListener(
            this,
            BRIDGE_NAME,
            setOf(BRIDGE_ALLOWED_ORIGIN),
            { _, message, _, isMainFrame, _ ->
                if (!isMainFrame) {
                    // Only main-frame posts are trusted.
                    logger.w("Ignoring VAST bridge message from subframe")
                } else {
                    // Messages without string data are dropped.
                    message.data?.let(bridge::postMessage)
                }
            },
        )
        return true
    }

    fun setEndCardNavigationHandler(handler: ((String) -> Boolean)?) {
        // Resetting when a handler is installed keeps earlier touches from passing the gesture
        // check on end-card navigation. Passing null leaves every main-frame navigation denied.
        if (handler != null) touchTracker.reset()
        webViewClientImpl.endCardNavigationHandler = handler
    }

    /** True when this WebView can receive [VastBridge] messages. */
    fun isBridgeSupported(): Boolean = WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)

    companion object {
        const val TAG = "VastWebView"
        const val MEDIA_PATH_PREFIX = "/cloudx-vast/"
        // Dedicated cache subdirectory served by the media request handler.
        private const val MEDIA_CACHE_DIR_NAME = "cloudx_vast"
        /** Origin the harness is loaded under and from which bridge messages are accepted. */
        private const val MRAID_BASE_URL = "https://appassets.androidplatform.net"
        private const val BRIDGE_NAME = "CloudXVASTBridge"
        private const val BRIDGE_ALLOWED_ORIGIN = MRAID_BASE_URL
        /** Imperative-media entry points on `window`. */
        private const val MEDIA_JS_OBJECT = "__cloudxVast"

        /** The https URL under which [file] is served by the media request handler. */
        fun mediaUrlFor(file: File): String =
            "$MRAID_BASE_URL$MEDIA_PATH_PREFIX${file.name}"
    }
}
