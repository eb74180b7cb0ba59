package io.cloudx.sdk.internal.renderer.vast

import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.omid.OmidAdSession
import org.json.JSONObject

/**
 * Follows the video page's playback (the messages `cloudx_vast_video.html` posts through the
 * bridge) and fires the ad's VAST tracking and OM media events for it: start, quartiles,
 * complete, pause/resume, mute/unmute, skip, clicks and the impression.
 *
 * Messages are JSON objects with a `type`: `duration` (`duration` in seconds), `started`,
 * `time` (`position` and `duration` in seconds), `paused`, `resumed`, `completed`,
 * `muted` (`muted` true/false) and `error` (`code`, `message`).
 */
internal class VastPlaybackCoordinator(
    private val ad: VastAd,
    private val mediaUrl: String,
    mutedByDefault: Boolean,
    private val eventTracker: VastEventTracker,
    private val telemetry: RendererTelemetry,
    private val listener: Listener,
    probedDurationSeconds: Double?,
) : VastBridgeHandler {

    interface Listener {
        fun onPlaybackStarted()
        fun onPlaybackPositionChanged(positionSeconds: Double, durationSeconds: Double)
        fun onPlaybackCompleted()
        fun onPlaybackPaused()
        fun onPlaybackResumed()
        fun onDurationKnown(durationSeconds: Double)
        fun onPlaybackError(code: Int?, message: String?)
    }

    /** The OM session of this ad, once the video page has loaded. */
    var omidSession: OmidAdSession? = null

    /** The playhead, in milliseconds. */
    var positionMs: Long = 0L
        private set

    /** The media's duration in seconds: the probed one, else what the page reports (0 unknown). */
    var durationSeconds: Double = probedDurationSeconds ?: 0.0
        private set

    private var muted = mutedByDefault
    private var started = false
    private var completed = false
    private val firedEvents = mutableSetOf<VastTrackingEvent>()

    override fun onBridgeMessage(message: String) {
        val json = runCatching { JSONObject(message) }.getOrNull() ?: run {
            telemetry.track("renderer_vast_bridge_message_invalid")
            return
        }
        when (json.optString("type")) {
            "duration" -> onDuration(json.optDouble("duration", 0.0))
            "started" -> onStarted()
            "time" -> onTime(json.optDouble("position", 0.0), json.optDouble("duration", 0.0))
            "paused" -> if (started && !completed) {
                fire(VastTrackingEvent.PAUSE, repeatable = true)
                omidSession?.videoPause()
                listener.onPlaybackPaused()
            }
            "resumed" -> if (started && !completed) {
                fire(VastTrackingEvent.RESUME, repeatable = true)
                omidSession?.videoResume()
                listener.onPlaybackResumed()
            }
            "completed" -> onCompleted()
            "muted" -> onMuted(json.optBoolean("muted", muted))
            "error" -> {
                val code = if (json.has("code")) json.optInt("code") else null
                val text = json.optString("message").takeIf { it.isNotEmpty() }
                omidSession?.reportVideoError(text ?: "video error")
                eventTracker.fireError(ad.errorUrls, VastErrorCode.MEDIA_FILE_DISPLAY_ERROR, mediaUrl)
                listener.onPlaybackError(code, text)
            }
            else -> telemetry.track("renderer_vast_bridge_message_unknown")
        }
    }

    private fun onDuration(seconds: Double) {
        if (seconds <= 0.0 || seconds.isNaN() || seconds.isInfinite()) return
        // The probed duration stays; the page's only fills an unknown one.
        if (durationSeconds <= 0.0) durationSeconds = seconds
        listener.onDurationKnown(durationSeconds)
    }

    private fun onStarted() {
        if (started) return
        started = true
        fire(VastTrackingEvent.CREATIVE_VIEW)
        fire(VastTrackingEvent.START)
        omidSession?.videoStart(durationSeconds.toFloat(), if (muted) 0f else 1f)
        listener.onPlaybackStarted()
    }

    private fun onTime(positionSeconds: Double, reportedDuration: Double) {
        if (completed) return
        if (durationSeconds <= 0.0 && reportedDuration > 0.0) onDuration(reportedDuration)
        positionMs = (positionSeconds * 1000).toLong()
        val duration = durationSeconds
        if (duration > 0.0) {
            val fraction = positionSeconds / duration
            if (fraction >= 0.25 && fire(VastTrackingEvent.FIRST_QUARTILE)) omidSession?.videoFirstQuartile()
            if (fraction >= 0.5 && fire(VastTrackingEvent.MIDPOINT)) omidSession?.videoMidpoint()
            if (fraction >= 0.75 && fire(VastTrackingEvent.THIRD_QUARTILE)) omidSession?.videoThirdQuartile()
        }
        listener.onPlaybackPositionChanged(positionSeconds, duration)
    }

    private fun onCompleted() {
        if (completed) return
        completed = true
        positionMs = (durationSeconds * 1000).toLong()
        fire(VastTrackingEvent.COMPLETE)
        omidSession?.videoComplete()
        listener.onPlaybackCompleted()
    }

    private fun onMuted(nowMuted: Boolean) {
        if (nowMuted == muted) return
        muted = nowMuted
        fire(if (nowMuted) VastTrackingEvent.MUTE else VastTrackingEvent.UNMUTE, repeatable = true)
        omidSession?.videoVolumeChange(if (nowMuted) 0f else 1f)
    }

    fun fireImpression() {
        eventTracker.fireImpressions(ad.impressionUrls, macros())
    }

    fun fireClickTrackings() {
        eventTracker.fireClickTrackings(ad.linear.clickTrackingUrls, macros())
        omidSession?.videoClick()
    }

    fun fireSkip() {
        if (completed) return
        fire(VastTrackingEvent.SKIP)
        omidSession?.videoSkipped()
    }

    /** Tells the telemetry which progress events the ad asked for and never reached. */
    fun reportUnfiredEvents() {
        for (event in PROGRESS_EVENTS) {
            if (event !in firedEvents && !ad.linear.trackingEvents[event].isNullOrEmpty()) {
                telemetry.track("renderer_vast_event_unfired", event.xmlName)
            }
        }
    }

    /** Fires [event]'s tracking once (or each time when [repeatable]); true when it fired now. */
    private fun fire(event: VastTrackingEvent, repeatable: Boolean = false): Boolean {
        if (!firedEvents.add(event) && !repeatable) return false
        eventTracker.fireTrackingEvent(event, ad.linear.trackingEvents[event].orEmpty(), macros())
        return true
    }

    private fun macros() = VastMacroValues(positionMs, mediaUrl, null)

    private companion object {
        val PROGRESS_EVENTS = listOf(
            VastTrackingEvent.START,
            VastTrackingEvent.FIRST_QUARTILE,
            VastTrackingEvent.MIDPOINT,
            VastTrackingEvent.THIRD_QUARTILE,
            VastTrackingEvent.COMPLETE,
        )
    }
}
