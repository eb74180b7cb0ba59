package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.webkit.ScriptHandler
import androidx.webkit.WebViewCompat
import com.facebook.internal.n0
import com.iab.omid.library.cloudxio.adsession.FriendlyObstructionPurpose
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.BaseWebView
import io.cloudx.sdk.internal.renderer.ExternalLinkHandler
import io.cloudx.sdk.internal.renderer.RendererError
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.RendererTouchTracker
import io.cloudx.sdk.internal.renderer.installRendererTouchTracking
import io.cloudx.sdk.internal.renderer.loadDataWithDefaultBaseUrl
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.internal.renderer.omid.OmidManager
import io.cloudx.sdk.internal.renderer.omid.OmidSessionFactory
import io.cloudx.sdk.internal.renderer.wrapMarkupAsHtmlDocument
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * WebView hosting an MRAID creative: the MRAID runtime is injected as a
 * document-start script, bridge messages arrive through a web message
 * listener, and OMID tracking runs once the page has loaded.
 */
class MraidWebView(
    context: Context,
    private val placementType: MraidPlacementType,
    externalLinkHandler: ExternalLinkHandler,
    private val touchTracker: RendererTouchTracker = RendererTouchTracker(),
    private val mraidJavaScriptBuilder: MraidJavaScriptBuilder = MraidJavaScriptBuilder(context),
    rendererTelemetry: RendererTelemetry,
    omidCreativeInfo: OmidCreativeInfo,
) : BaseWebView(context) {

    private val logger = CXLogger.forComponent("MraidWebView")
    private var documentStartScriptHandler: ScriptHandler? = null

    private val omid = MraidOmidController(
        creativeInfo = omidCreativeInfo,
        omidManager = OmidManager.instance(context),
        sessionFactory = OmidSessionFactory,
        telemetry = rendererTelemetry,
    )

    /**
     * Interstitials get 3,000 ms; every other placement gets 1,000 ms.
     */
    override val omidFlushDelayMs: Long =
        if (placementType == MraidPlacementType.INTERSTITIAL) 3_000L else 1_000L

    private val webViewClientImpl: MraidWebViewClient =
        MraidWebViewClient(
            logger = logger,
            externalLinkHandler = externalLinkHandler,
            touchTracker = touchTracker,
            destroyUnusableWebView = { destroy() },
            rendererTelemetry = rendererTelemetry,
        )

    /**
     * These expose the client's flows directly; loadHtml waits on the first two and reads
     * lastLoadError on failure.
     */
    val isPageLoaded: StateFlow<Boolean> = webViewClientImpl.isPageLoaded
    val hasUnrecoverableError: StateFlow<Boolean> = webViewClientImpl.hasUnrecoverableError
    val lastLoadError: StateFlow<CloudXError?> = webViewClientImpl.lastLoadError
    val clickthroughEvent: SharedFlow<Unit> = webViewClientImpl.clickthroughEvent

    init {
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false

        settings.apply {
            setSupportZoom(false)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            // Media in the creative may start playing without a user tap.
            mediaPlaybackRequiresUserGesture = false
        }

        setBackgroundColor(Color.TRANSPARENT)

        installRendererTouchTracking(touchTracker)
        webViewClient = webViewClientImpl
        // The view starts hidden; nothing in this class makes it visible, so the caller must
        // change visibility after loading.
        visibility = GONE
    }

    private fun installDocumentStartScript(advertisingId: String, lat: Boolean): ScriptHandler? {
        if (!n0.I("DOCUMENT_START_SCRIPT")) {
            logger.e("DOCUMENT_START_SCRIPT unsupported; MRAID renderer requires document-start injection")
            // Returning null makes loadHtml fail with DocumentStartScriptUnsupported instead of
            // loading the creative without the MRAID runtime.
            return null
        }

        logger.d("Installing MRAID runtime with document-start script injection")

        return try {
            // The runtime is injected only into documents from the app-assets origin, which is
            // also the only origin the bridge listener accepts. isViewable is always passed as
            // true.
            WebViewCompat.addDocumentStartJavaScript(
                this,
                mraidJavaScriptBuilder.build(
                    placementType = placementType,
                    supportsInlineVideo = true,
                    advertisingId = advertisingId,
                    lat = lat,
                ),
                setOf("https://appassets.androidplatform.net")
            )
        } catch (e: Exception) {
            // Any exception is turned into null, which loadHtml reports as
            // DocumentStartScriptUnsupported rather than as a load error.
            logger.e("Failed to install MRAID document-start script", e)
            null
        }
    }

    /**
     * Add the SDK close-button view to the OMID session as [FriendlyObstructionPurpose.CLOSE_AD].
     * No-op outside an active OMID session (i.e. before [loadHtml] has finished or after [destroy]).
     */
    fun addOmidFriendlyObstruction(
        view: View,
        purpose: FriendlyObstructionPurpose = FriendlyObstructionPurpose.CLOSE_AD,
        reason: String = "SDK close button HTML",
    ) = omid.addFriendlyObstruction(view, purpose, reason)

    /** Set once [destroy] has run; later calls are ignored. */
    private var isDestroyed = false

    /**
     * Removes the document-start script, finishes the OMID session and then
     * defers to [BaseWebView.destroy].
     */
    override fun destroy() {
        // destroy can be reached both from callers and from onRendererProcessGoneBeforeReady, so
        // the flag keeps teardown from running twice.
        if (isDestroyed) return
        isDestroyed = true

        // The order is: remove the script, finish the OMID session, then run the base teardown.
        documentStartScriptHandler?.let { it.remove() }

        omid.finish()
        super.destroy()
    }

    /**
     * Fire the OMID impression; no-op without an active OMID session.
     */
    fun fireOmidImpression() = omid.fireImpression()

    /**
     * Load the MRAID HTML and suspend until the WebView client reports
     * [isPageLoaded] or [hasUnrecoverableError].
     */
    suspend fun loadHtml(html: String, advertisingId: String, lat: Boolean): CXResult<Unit> =
        coroutineScope {
            // The script install, the load call and the wait on the flows all run on the main
            // thread.
            withContext(Dispatchers.Main) {
                // Installed before the load call so the MRAID runtime is present when the first
                // document starts.
                documentStartScriptHandler = installDocumentStartScript(advertisingId, lat)

                if (documentStartScriptHandler == null) {
                    return@withContext RendererError
                        .DocumentStartScriptUnsupported("MraidWebView")
                        .toCloudXError()
                        .toFailure()
                }

                try {
                    // The markup is wrapped as a full HTML document first, and the OMID script is
                    // then injected into that document.
                    loadDataWithDefaultBaseUrl(
                        wrapMarkupAsHtmlDocument(html).let(omid::injectInto)
                    )
                } catch (e: CancellationException) {
                    // Rethrow so structured cancellation is preserved.
                    throw e
                } catch (e: Exception) {
                    logger.e("Failed to load HTML: $e")
                    return@withContext RendererError
                        .LoadCallFailed("MraidWebView", e)
                        .toCloudXError()
                        .toFailure()
                }

                // `first` on the combined state flow returns the first observed
                // combination where either flag is true.
                val (loaded, _) = combine(
                    webViewClientImpl.isPageLoaded,
                    webViewClientImpl.hasUnrecoverableError,
                ) { a, b -> a to b }
                    .first { (a, b) -> a || b }

                // If both flags are true in the same combination, loaded wins and the load counts
                // as a success. Otherwise the client's recorded error is preferred, and the
                // generic UnrecoverableWebViewError is used only when none was stored.
                if (!loaded) {
                    val cause = webViewClientImpl.lastLoadError.value
                    return@withContext (cause ?: RendererError
                        .UnrecoverableWebViewError("MraidWebView")
                        .toCloudXError())
                        .toFailure()
                }

                // Page loaded: start the OMID session. No-op when JS was not injected.
                omid.onPageFinished(this@MraidWebView)
                Unit.toSuccess()
            }
        }

    fun wasTouched(): Boolean = touchTracker.wasTouched()

    /**
     * Register [bridge] as the `CloudXMRAIDBridge` web message listener for the
     * app-assets origin. Messages from subframes are ignored; string payloads
     * from the main frame are forwarded to the bridge.
     */
    fun registerBridge(bridge: MraidBridge) {
        WebViewCompat.addWebMessageListener(
            this,
            "CloudXMRAIDBridge",
            setOf("https://appassets.androidplatform.net"),
        ) { _, message, _, isMainFrame, _ ->
            if (!isMainFrame) {
                logger.w("Ignoring MRAID bridge message from subframe")
                return@addWebMessageListener
            }

            // Messages whose data is null are dropped without notifying the bridge.
            message.data?.let {
                bridge.postMessage(it)
            }
        }
    }

    fun runJavaScript(js: String) {
        // Calls made after destroy are dropped, so late bridge replies never reach a torn-down
        // WebView.
        if (isDestroyed) return
        evaluateJavascript(js, null)
    }

    companion object {
        /**
         * Same string as the logger component name and the name passed to each RendererError here.
         */
        const val TAG = "MraidWebView"
    }
}
