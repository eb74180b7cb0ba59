package io.cloudx.sdk.internal.renderer

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.common.service.TimeProviderService
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

/**
 * The state a fullscreen bid adapter keeps around its [FullscreenAd]: whether it is loaded, how
 * long ago (a loaded ad expires after [ttl]), and whether a started load or show got its terminal
 * callback; an ad destroyed while one is still owed is tracked under [leakMetricName].
 */
internal class FullscreenBidAdapterDelegate(
    private val rendererTelemetry: RendererTelemetry,
    private val fullscreenAd: FullscreenAd,
    private val leakMetricName: String,
    private val ttl: Duration,
    private val timeProviderService: TimeProviderService,
) {
    private var destroyed = false
    private var loadedAtMs: Long? = null
    private var terminalOwed = false

    fun load() {
        if (destroyed) return
        terminalOwed = true
        fullscreenAd.load()
    }

    fun markAdLoaded() {
        loadedAtMs = timeProviderService.elapsedRealtime()
    }

    fun clearAdLoaded() {
        loadedAtMs = null
    }

    fun markTerminalDelivered() {
        terminalOwed = false
    }

    fun isAdReady(): Boolean {
        val loadedAt = loadedAtMs ?: return false
        return !destroyed && (timeProviderService.elapsedRealtime() - loadedAt).milliseconds < ttl
    }

    /** Shows the ad; null when it went to the screen, else why it could not. */
    fun show(): CloudXErrorCode? {
        if (destroyed || loadedAtMs == null) return CloudXErrorCode.ADAPTER_AD_NOT_READY
        if (!isAdReady()) {
            clearAdLoaded()
            return CloudXErrorCode.ADAPTER_AD_EXPIRED
        }
        terminalOwed = true
        fullscreenAd.show()
        return null
    }

    fun destroy() {
        if (destroyed) return
        destroyed = true
        if (terminalOwed) rendererTelemetry.track(leakMetricName)
        loadedAtMs = null
        fullscreenAd.destroy()
    }

    companion object {
        val FULLSCREEN_AD_TTL: Duration = 1.hours
    }
}
