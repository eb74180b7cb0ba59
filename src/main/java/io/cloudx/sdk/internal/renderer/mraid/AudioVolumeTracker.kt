package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger

/**
 * Tracks system music audio volume changes and reports them as percentages.
 *
 * Registers a [ContentObserver] on [Settings.System.CONTENT_URI] and reports the music
 * stream volume whenever it changes.
 *
 * Rapid volume changes (e.g., continuous slider dragging) are coalesced to avoid flooding
 * the WebView with bridge calls.
 */
internal class AudioVolumeTracker(
    private val context: Context,
    private val mainHandler: Handler,
    private val onVolumeChanged: (volumePercent: Float) -> Unit,
) {
    private val logger = CXLogger.forComponent("AudioVolumeTracker")
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var isObserving = false
    /**
     * -1 is outside 0–100, so the first reading after start() always reports.
     */
    private var lastReportedVolume: Float = -1f
    private var lastReportTimeMs: Long = 0L

    private val volumeObserver = object : ContentObserver(mainHandler) {
        override fun onChange(selfChange: Boolean) {
            reportVolumeIfChanged()
        }
    }

    private val deferredReport = Runnable { reportVolumeIfChanged() }

    fun start() {
        if (isObserving) return
        isObserving = true
        lastReportedVolume = -1f
        lastReportTimeMs = 0L
        // Passing true also delivers changes made to URIs below CONTENT_URI.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver,
        )
        // Reports the current volume right away, without waiting for a settings change.
        reportVolumeIfChanged()
        logger.d("Audio volume tracking started")
    }

    fun stop() {
        if (!isObserving) return
        isObserving = false
        mainHandler.removeCallbacks(deferredReport)
        context.contentResolver.unregisterContentObserver(volumeObserver)
        logger.d("Audio volume tracking stopped")
    }

    private fun reportVolumeIfChanged() {
        val now = System.currentTimeMillis()
        // A change within 100 ms of the last report is deferred until the interval ends. For example,
        // after a report at t=1000, a change at t=1050 is read again at t=1100. The timestamp
        // only advances on a report.
        if (now - lastReportTimeMs < COALESCE_INTERVAL_MS) {
            mainHandler.removeCallbacks(deferredReport)
            mainHandler.postDelayed(deferredReport, COALESCE_INTERVAL_MS - (now - lastReportTimeMs))
            return
        }

        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Skips the read rather than dividing by zero.
        if (maxVolume == 0) return
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // For example, 7 of a 15-step stream gives about 46.67.
        val percent = (currentVolume.toFloat() / maxVolume.toFloat()) * 100f

        if (percent != lastReportedVolume) {
            lastReportedVolume = percent
            lastReportTimeMs = now
            onVolumeChanged(percent)
        }
    }

    companion object {
        private const val COALESCE_INTERVAL_MS = 100L
    }
}
