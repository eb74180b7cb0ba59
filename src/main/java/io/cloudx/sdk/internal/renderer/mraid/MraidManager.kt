/*
 * Connects an MRAID creative in a WebView to the host. Host signals such as exposure, viewability,
 * position, screen size, audio volume and state go into the page as calls on
 * window.mraid._internal. Creative requests (close, unload, open, orientation, content errors,
 * unsupported features) come back through the bridge as handler methods. Work starts in init,
 * which registers the bridge and watches for the page load; markRendererLoadComplete then moves
 * LOADING to DEFAULT, replays cached signals and starts position tracking. cleanup unregisters
 * callbacks, resets the shared flags and cached values, and cancels the scope.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.common.ViewExposure
import io.cloudx.sdk.internal.renderer.ExternalLinkHandler
import io.cloudx.sdk.internal.renderer.RendererClickUrlPolicy
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The placement type decides three things: whether close and unload dismiss the ad or are
 * rejected, whether orientation properties reach the listener, and whether max size follows the
 * view or the screen.
 */
internal class MraidManager(
    private val context: Context,
    private val webView: MraidWebView,
    private val externalLinkHandler: ExternalLinkHandler,
    private val listener: MraidManagerListener,
    private val placementType: MraidPlacementType = MraidPlacementType.INLINE,
    private val scope: CoroutineScope = ThreadUtils.createMainScope("MraidManager"),
    mainHandler: Handler = Handler(Looper.getMainLooper()),
    private val rendererTelemetry: RendererTelemetry,
) : MraidBridgeHandler {
    private val logger = CXLogger.forComponent("MraidManager")
    /**
     * The bridge gets a supplier of the WebView rather than the view itself, and sends creative
     * calls back to this object as MraidBridgeHandler methods.
     */
    private val bridge = MraidBridge(
        this,
        { webView },
        mainHandler,
        rendererTelemetry,
    )

    /**
     * The state starts at LOADING, and markRendererLoadComplete acts only while it is still
     * LOADING, so the load work runs at most once.
     */
    private val _state = MutableStateFlow(MraidState.LOADING)
    val state: StateFlow<MraidState> = _state.asStateFlow()

    private val creativeReadyGate = CreativeReadyGate()
    /**
     * Keeps the last viewability and exposure, including values set before load, so
     * markRendererLoadComplete can replay them once the page is ready.
     */
    private val cachedSignals = CachedMraidSignals()
    val isCreativeReady = creativeReadyGate.creativeReadySent

    /**
     * Holds the last width and height in dp sent from updatePositions. It is null until the first
     * measurement, which lets that measurement skip onSizeChange.
     */
    private var lastSentPositionSizeDp: Pair<Int, Int>? = null
    /**
     * Set on the first updatePositions call. It is also the condition CreativeReadyGate.canFire
     * checks before markReady may be sent.
     */
    private var hasSentDefaultPosition = false
    private var positionLayoutListener: View.OnLayoutChangeListener? = null
    /**
     * Holds the last screen size pushed, so a configuration change that leaves the size unchanged
     * sends nothing.
     */
    private var lastPushedScreenSizeDp: Pair<Int, Int>? = null
    private val audioVolumeTracker = AudioVolumeTracker(
        context = context,
        mainHandler = mainHandler,
        onVolumeChanged = { volume -> runMraidInternalJavaScript("onAudioVolumeChange", volume.toString()) }
    )

    /**
     * This callback is the only caller of pushScreenMetrics in this class.
     */
    private val screenMetricsCallback: ComponentCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            pushScreenMetrics()
        }

        override fun onLowMemory() {}
    }

    init {
        // The bridge is registered in the constructor, so creative calls can reach this handler
        // before the page finishes loading.
        webView.registerBridge(bridge)
        observeWebViewLoad()

        // Push screen metrics updates on configuration changes (e.g., fold, rotation)
        context.registerComponentCallbacks(screenMetricsCallback)
    }

    /**
     * Exposure is cached before it is sent. Its pixel rectangle is converted to dp, so a 300px
     * width at density 2 becomes 150.
     */
    fun updateExposure(exposure: ViewExposure) {
        cachedSignals.lastExposure = exposure
        val density = displayDensity()
        runMraidInternalJavaScript("onExposureChange", exposure.toJavaScriptArgument(density))
    }

    /**
     * Viewability also starts or stops audio volume tracking, through updateAudioVolumeTracking.
     */
    fun updateViewability(viewable: Boolean) {
        cachedSignals.lastViewability = viewable
        runMraidInternalJavaScript("onViewableChange", viewable.toString())
        updateAudioVolumeTracking(viewable)
    }

    /**
     * The order here matters: dispose goes out first, then a final not-viewable state and an empty
     * exposure reach the page. Next, tracking and the layout listener are removed, the flags and
     * caches are cleared, and HIDDEN is sent through onStateChange. The scope is cancelled last,
     * which also ends the page-load observation.
     */
    fun cleanup() {
        logger.d("Cleaning up MRAID manager")
        context.unregisterComponentCallbacks(screenMetricsCallback)
        runMraidInternalJavaScript("dispose")
        updateViewability(false)
        updateExposure(ViewExposure.none)
        audioVolumeTracker.stop()
        removePositionLayoutListener()
        creativeReadyGate.reset()
        hasSentDefaultPosition = false
        lastSentPositionSizeDp = null
        lastPushedScreenSizeDp = null
        cachedSignals.reset()
        updateState(MraidState.HIDDEN)
        scope.cancel()
    }

    /**
     * For an inline ad, close is rejected and the creative gets an error. For an interstitial, it
     * goes to the listener as a close.
     */
    override fun onClose() {
        logger.d("mraid.close()")
        handleCreativeDismiss(
            rejectMetric = "method_renderer_mraid_close_rejected",
            rejectMessage = "Close is not supported",
            action = "close",
        )
    }

    /**
     * Failures for image and image-source media are only logged as warnings, and every other media
     * type is logged as an error. All of them are tracked and passed on to the listener.
     */
    override fun onContentError(mediaType: String, src: String, error: String) {
        val srcSummary = src.toMraidLogUrlSummary()
        if (mediaType != "image" && mediaType != "image-source") {
            logger.e("Creative content error: mediaType=$mediaType, src=$srcSummary, errorLength=${error.length}")
        } else {
            logger.w("Optional creative asset failed to load, but the ad can usually still render: mediaType=$mediaType, src=$srcSummary, errorLength=${error.length}")
        }
        rendererTelemetry.track("renderer_media_load_failure")
        listener.onMraidContentError(mediaType, src, error)
    }

    /**
     * Two checks run in order: the URL policy first, then whether the WebView was touched. Each
     * refusal tracks two events and sends an onError with action "open". The listener hears about
     * the URL only when the external handler reports success.
     */
    override fun onOpen(url: String) {
        logger.d("mraid.open(${url.toMraidLogUrlSummary()})")
        val validatedUrl = RendererClickUrlPolicy.toExternalUrl(url)
        if (validatedUrl == null) {
            logger.w("Blocking mraid.open() with unsupported URL (${url.toMraidLogUrlSummary()})")
            denyOpen(reason = "disallowed_scheme", message = "Unsupported URL")
            return
        }

        if (!webView.wasTouched()) {
            logger.w("Blocking mraid.open() without user touch")
            denyOpen(reason = "user_activation_required", message = "Open requires a user click")
            return
        }

        externalLinkHandler(validatedUrl)
            .fold(
                onSuccess = { listener.onMraidOpenUrl(validatedUrl) },
                onFailure = { throwable ->
                    logger.e("Failed to open external URL (${validatedUrl.toMraidLogUrlSummary()})", throwable)
                    rendererTelemetry.track("method_renderer_mraid_open_denied", "external_open_failed")
                    reportMraidError("Failed to open URL", "open")
                }
            )
    }

    /**
     * Inline placements ignore these properties. For interstitials they are passed to the listener
     * unchanged.
     */
    override fun onSetOrientationProperties(allowOrientationChange: Boolean, forceOrientation: String) {
        logger.d("mraid.setOrientationProperties(allowOrientationChange=$allowOrientationChange, forceOrientation=$forceOrientation)")
        when (placementType) {
            MraidPlacementType.INLINE -> {
                logger.d("setOrientationProperties ignored for inline placement")
            }

            MraidPlacementType.INTERSTITIAL -> {
                listener.onMraidOrientationProperties(allowOrientationChange, forceOrientation)
            }
        }
    }

    override fun onUnload() {
        logger.d("mraid.unload()")
        handleCreativeDismiss(
            rejectMetric = "method_renderer_mraid_unload_rejected",
            rejectMessage = "Unload is not supported",
            action = "unload",
        )
    }

    /**
     * Only useCustomClose, resize and expand produce telemetry, tagged with the placement value.
     * Any other feature name is dropped without logging.
     */
    override fun onUnsupportedFeature(feature: String) {
        val telemetryEvent = when (feature) {
            "useCustomClose" -> "method_renderer_mraid_custom_close_ignored"
            "resize" -> "renderer_mraid_resize_error"
            "expand" -> "renderer_mraid_expand_error"
            else -> null
        }
        if (telemetryEvent != null) {
            logger.d("Unsupported MRAID feature invoked by creative: $feature (${placementType})")
            rendererTelemetry.track(telemetryEvent, placementType.value)
        }
    }

    private fun observeWebViewLoad() {
        // Each true value calls markRendererLoadComplete. Later true values do nothing, because of
        // its LOADING guard.
        scope.launch {
            webView.isPageLoaded.collect { isLoaded ->
                if (isLoaded) {
                    markRendererLoadComplete()
                }
            }
        }
    }

    /**
     * DEFAULT is set without sending onStateChange. Positions are measured first, so the default
     * position may already be sent when the ready gate is checked. Cached viewability is replayed
     * after the state leaves LOADING, so a viewable replay starts volume tracking.
     */
    internal fun markRendererLoadComplete() {
        if (_state.value != MraidState.LOADING) return
        updateState(MraidState.DEFAULT, updateJavaScript = false)
        updatePositionsWhenLaidOut()
        cachedSignals.lastViewability?.let { updateViewability(it) }
        cachedSignals.lastExposure?.let { updateExposure(it) }
        listener.onMraidReady()
        creativeReadyGate.markRendererPrepared()
        fireCreativeReadyEventIfReady()
        logger.d("MRAID renderer load complete")
    }

    /**
     * The guard makes the call do nothing when the page lacks the function. The args are inserted
     * as raw script text, so callers must pass string values through toJavaScriptArgument.
     */
    private fun runMraidInternalJavaScript(methodName: String, args: String = "") {
        webView.runJavaScript(
            """if(window.mraid&&window.mraid._internal&&window.mraid._internal.$methodName){window.mraid._internal.$methodName($args);}"""
        )
    }

    /**
     * For example, ("Unsupported URL", "open") runs onError('Unsupported URL', 'open').
     */
    private fun reportMraidError(message: String, action: String) {
        runMraidInternalJavaScript("onError", message.toJavaScriptArgument() + ", " + action.toJavaScriptArgument())
    }

    private fun denyOpen(reason: String, message: String) {
        rendererTelemetry.track("method_renderer_mraid_open_denied", reason)
        rendererTelemetry.track("renderer_click_blocked", reason)
        reportMraidError(message, "open")
    }

    private fun handleCreativeDismiss(
        rejectMetric: String,
        rejectMessage: String,
        action: String,
    ) {
        when (placementType) {
            MraidPlacementType.INLINE -> {
                rendererTelemetry.track(rejectMetric)
                reportMraidError(rejectMessage, action)
            }

            MraidPlacementType.INTERSTITIAL -> listener.onMraidClose()
        }
    }

    private fun updateState(newState: MraidState, updateJavaScript: Boolean = true) {
        _state.value = newState
        if (updateJavaScript) {
            runMraidInternalJavaScript("onStateChange", newState.value.toJavaScriptArgument())
        }
        logger.d("State changed to $newState")
    }

    /**
     * A density of zero or less falls back to 1, which keeps the pixel-to-dp divisions defined.
     */
    private fun displayDensity(): Float =
        context.resources.displayMetrics.density.takeIf { it > 0f } ?: 1f

    /**
     * Tracking starts only after load. A viewable value that arrives earlier is cached and
     * replayed by markRendererLoadComplete, which starts it then.
     */
    private fun updateAudioVolumeTracking(viewable: Boolean) {
        if (viewable) {
            if (_state.value != MraidState.LOADING) {
                audioVolumeTracker.start()
            }
        } else {
            audioVolumeTracker.stop()
            runMraidInternalJavaScript("onAudioVolumeChange", "null")
        }
    }

    /**
     * This is called from both markRendererLoadComplete and updatePositions, so whichever one
     * completes the gate's conditions sends markReady. The sent flag is set before the script
     * runs.
     */
    private fun fireCreativeReadyEventIfReady() {
        if (!creativeReadyGate.canFire(hasSentDefaultPosition)) return
        creativeReadyGate.markCreativeReadySent()
        runMraidInternalJavaScript("markReady")
    }

    /**
     * Measures right away if the view is ready, then installs one layout listener for later
     * changes. The null check stops a repeat call from adding a second listener.
     */
    private fun updatePositionsWhenLaidOut() {
        if (hasValidPositionSize()) {
            updatePositions()
        }
        if (positionLayoutListener != null) return
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (hasValidPositionSize()) {
                updatePositions()
            }
        }
        webView.addOnLayoutChangeListener(listener)
        positionLayoutListener = listener
    }

    /**
     * The dp values truncate, so x = 301px at density 2 becomes 150. The default position is sent
     * only on the first call, and the current position on every call.
     */
    private fun updatePositions() {
        val location = IntArray(2)
        webView.getLocationOnScreen(location)
        val density = displayDensity()
        val xDp = (location[0] / density).toInt()
        val yDp = (location[1] / density).toInt()
        val widthDp = (webView.width / density).toInt()
        val heightDp = (webView.height / density).toInt()
        val sizeDp = widthDp to heightDp

        // A null last size counts as a size change. So for inline ads the first measurement sends
        // setMaxSize but not onSizeChange.
        val isInitialMeasurement = lastSentPositionSizeDp == null
        val isSizeUnchanged = sizeDp == lastSentPositionSizeDp

        if (!hasSentDefaultPosition) {
            hasSentDefaultPosition = true
            runMraidInternalJavaScript("setDefaultPosition", "$xDp, $yDp, $widthDp, $heightDp")
        }

        runMraidInternalJavaScript("setCurrentPosition", "$xDp, $yDp, $widthDp, $heightDp")

        // - For inline: fire setMaxSize whenever the view size changes
        // - For interstitial: getMaxSize reports the screen size, set in pushScreenMetrics()
        if (placementType == MraidPlacementType.INLINE && !isSizeUnchanged) {
            runMraidInternalJavaScript("setMaxSize", "$widthDp, $heightDp")
        }
        // Example: a first layout of 320x50 sends setMaxSize (inline only). A later 320x100 sends
        // both setMaxSize and onSizeChange, and an unchanged 320x100 sends neither.
        if (!isInitialMeasurement && !isSizeUnchanged) {
            runMraidInternalJavaScript("onSizeChange", "$widthDp, $heightDp")
        }

        lastSentPositionSizeDp = sizeDp

        fireCreativeReadyEventIfReady()
    }

    private fun removePositionLayoutListener() {
        positionLayoutListener?.let { webView.removeOnLayoutChangeListener(it) }
        positionLayoutListener = null
    }

    /**
     * A view that is detached, or that has zero width or height, never sends positions, so the
     * default position and markReady wait for a real layout.
     */
    private fun hasValidPositionSize(): Boolean {
        return webView.isAttachedToWindow && webView.width > 0 && webView.height > 0
    }

    @Suppress("DEPRECATION")
    private fun currentScreenSizeDp(density: Float): Pair<Int, Int> {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val (widthPx, heightPx) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.currentWindowMetrics.bounds
            bounds.width() to bounds.height()
        } else {
            val dm = DisplayMetrics()
            val display = wm.defaultDisplay
            if (display != null) {
                display.getRealMetrics(dm)
            } else {
                dm.setTo(context.resources.displayMetrics)
            }
            dm.widthPixels to dm.heightPixels
        }

        val widthDp = (widthPx / density).toInt()
        val heightDp = (heightPx / density).toInt()
        return widthDp to heightDp
    }

    // Snapshot can go stale when user rotates the screen, so re-measure on every invocation
    private fun pushScreenMetrics() {
        // If the measured size matches the last one pushed, nothing is sent and nothing is logged.
        val sizeDp = currentScreenSizeDp(displayDensity())
        if (sizeDp == lastPushedScreenSizeDp) return
        lastPushedScreenSizeDp = sizeDp
        val (widthDp, heightDp) = sizeDp

        runMraidInternalJavaScript("setScreenSize", "$widthDp, $heightDp")

        // For interstitial placement, getMaxSize should return actual screen size
        // For inline placement, getMaxSize is set in updatePositions() to match view size
        if (placementType == MraidPlacementType.INTERSTITIAL) {
            runMraidInternalJavaScript("setMaxSize", "$widthDp, $heightDp")
        }

        logger.d("Screen metrics updated after configuration change: ${widthDp}x${heightDp}dp")
    }

}
