package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import android.view.View
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.common.ViewabilityTracker
import io.cloudx.sdk.internal.common.createViewabilityTracker
import io.cloudx.sdk.internal.renderer.ExternalLinkHandler
import io.cloudx.sdk.internal.renderer.RendererError
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.emitRendererFailure
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * MRAID banner adapter: loads the ad markup into an MraidWebView, reports exactly one terminal
 * load callback, and forwards impressions, clicks and viewability.
 */
internal class MraidBidBanner(
    // TODO handle orientation of the MraidBidBanner, allowed types and api support
    // TODO: listen for network connectivity during ad loading | reloading

    context: Context,
    placementType: MraidPlacementType,
    private val adm: String,
    private val adapterListener: CloudXAdViewAdapterListener,
    private val mraidWebView: MraidWebView,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val rendererTelemetry: RendererTelemetry,
    externalLinkHandler: ExternalLinkHandler,
    createMraidManager: (
        MraidManagerListener,
    ) -> MraidManager = { mraidManagerListener ->
        MraidManager(
            context = context,
            webView = mraidWebView,
            externalLinkHandler = externalLinkHandler,
            listener = mraidManagerListener,
            placementType = placementType,
            rendererTelemetry = rendererTelemetry,
        )
    },
    createVisibilityTracker: (CoroutineScope) -> ViewabilityTracker = mraidWebView::createViewabilityTracker,
) : CloudXAdViewAdapter() {

    private val scope = ThreadUtils.createMainImmediateScope(TAG)

    // The manager must exist before the init block, which forwards viewability and exposure to it.
    private val mraidManager = createMraidManager(createMraidManagerListener())

    // Declared after scope because the tracker is built on it; property initializers run in
    // declaration order, before init.
    private val visibilityTracker = createVisibilityTracker(scope)

    // Set by [destroy]; suppresses the post-load error callback after teardown.
    @Volatile
    private var destroyed = false

    // Set once either [adapterListener.onAdLoaded] or [CloudXAdViewAdapterListener.onAdError]
    // fires. Guards the destroy-time leak counter so it only fires when the ad was abandoned
    // without ever reaching a terminal callback.
    @Volatile
    private var terminalDelivered = false

    // Impression, viewability and exposure wiring.
    init {
        // Fires the impression once the tracker reports a qualified impression.
        scope.launch {
            // first() completes on the first qualified impression, so the impression callbacks
            // fire at most once per banner.
            visibilityTracker.qualifiedImpression.first()
            mraidWebView.fireOmidImpression()
            adapterListener.onAdDisplayed()
            adapterListener.onAdImpression()
        }

        visibilityTracker.isViewable.onEach { mraidManager.updateViewability(it) }.launchIn(scope)
        visibilityTracker.exposure.onEach { mraidManager.updateExposure(it) }.launchIn(scope)
    }

    /**
     * Waits until [mraidWebView] reports an unrecoverable error after load and escalates it to
     * [CloudXAdViewAdapterListener.onAdError] once.
     */
    private fun observePostLoadError(): Job {
        return scope.launch {
            // Suspends until the flag turns true. This is only launched after a successful load,
            // so earlier failures take the load failure path instead.
            mraidWebView.hasUnrecoverableError.first { it }
            // Skips the callback if [destroy] ran before the error surfaced.
            if (destroyed) return@launch
            // Falls back to a generic WebView error when no specific load error was recorded.
            val cloudXError = mraidWebView.lastLoadError.value
                ?: RendererError.UnrecoverableWebViewError("MraidWebView").toCloudXError()
            logger.w("MRAID banner WebView failed after load: ${cloudXError.formattedMessage}", cloudXError.cause)
            rendererTelemetry.emitRendererFailure(cloudXError, "renderer_render_failed", "post_load_failure")
            // Set before the listener call so a destroy triggered from inside the callback does
            // not count a leak.
            terminalDelivered = true
            adapterListener.onAdError(cloudXError)
        }
    }

    // Makes the check and set of destroyed atomic when destroy is called from several threads.
    @Synchronized
    override fun destroy() {
        // Idempotency guard.
        if (destroyed) return
        destroyed = true
        // Banner was torn down without ever delivering a terminal callback: report the leak
        // to telemetry.
        if (!terminalDelivered) {
            rendererTelemetry.track("method_renderer_banner_leak")
        }
        // Throws if the scope was already cancelled; the destroyed guard above means a repeat call
        // returns before reaching this.
        scope.coroutineContext.ensureActive()
        scope.launch {
            try {
                visibilityTracker.destroy()
            } finally {
                // try/finally guarantees each subsequent cleanup step runs even if an earlier
                // one throws.
                try {
                    mraidManager.cleanup()
                } finally {
                    mraidWebView.destroy()
                }
            }
        }.invokeOnCompletion {
            // The scope is cancelled only after cleanup finishes, because cancelling it first
            // would stop the cleanup coroutine itself.
            scope.cancel()
        }
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // Click collection lives in scope, so it stops when destroy cancels the scope.
        val clickthroughEvent = mraidWebView.clickthroughEvent
        clickthroughEvent.onEach {
            adapterListener.onAdClicked()
        }.launchIn(scope)

        scope.launch {
            val advertisingIdData = advertisingIdProvider.getAdvertisingId()
            val advertisingId = advertisingIdData.advertisingId
            val isLimitAdTrackingEnabled = advertisingIdData.isLimitAdTrackingEnabled
            when (val result = mraidWebView.loadHtml(adm, advertisingId, isLimitAdTrackingEnabled)) {
                is CXResult.Success -> {
                    // Mark terminal before firing the listener — see [terminalDelivered].
                    terminalDelivered = true
                    adapterListener.onAdLoaded(mraidWebView)
                    // The view is made visible only after onAdLoaded hands it to the listener.
                    mraidWebView.visibility = View.VISIBLE
                    observePostLoadError()
                }
                is CXResult.Failure -> {
                    logger.w(
                        "MRAID banner load failed: ${result.error.formattedMessage}",
                        result.error.cause,
                    )
                    rendererTelemetry.emitRendererFailure(result.error, "renderer_load_failed", "initial_load_failure")
                    terminalDelivered = true
                    adapterListener.onAdError(result.error)
                }
            }
        }
    }

    private fun createMraidManagerListener(): MraidManagerListener {
        return object : MraidManagerListener {

            override fun onMraidReady() {
                // No-op for banners.
            }

            override fun onMraidOrientationProperties(
                allowOrientationChange: Boolean,
                forceOrientation: String,
            ) {
                // No-op for banners.
            }

            /**
             * Any URL opened by the creative is reported as a click.
             */
            override fun onMraidOpenUrl(url: String) {
                adapterListener.onAdClicked()
            }

            override fun onMraidClose() {
                // TODO - Action will be developed when MRAID is closed
            }

            override fun onMraidContentError(mediaType: String, src: String, error: String) {
                // Content errors never fail the ad; image assets are treated as optional and the
                // rest are only logged.
                if (mediaType == "image" || mediaType == "image-source") {
                    logger.w("Banner MRAID optional asset failed to load ($mediaType): $src ($error)")
                } else {
                    logger.w(
                        "Banner MRAID reported content load failure without failing the ad " +
                            "($mediaType): $src ($error)"
                    )
                }
            }
        }
    }

    private companion object {

        private const val TAG = "MraidBidBanner"
        private val logger = CXLogger.forComponent(TAG)

    }
}
