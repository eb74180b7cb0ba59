/*
 * Drives a muted, headless ExoPlayer for a video measurement. initPlayer turns the negotiated
 * VideoSource URL into a progressive media source and builds a player bound to the handler's
 * looper. releasePlayer stops the player, reports the end through the base class and tears the
 * player down. Version flags in the settings decide which listeners are attached: below 2.17 the
 * nested legacy listener handles state and errors, and below 2.14 a VideoListener is registered
 * through addVideoListener. The nested listener maps raw player states to PlayerState, reports
 * completion on STATE_ENDED, and on error releases the player and clears the holder's links and
 * handler thread.
 */
package com.welnevo.sdk.data.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread

import com.welnevo.BasePlayerSource
import com.welnevo.Logger2
import com.welnevo.MeasurementTask
import com.welnevo.PlayerSettings
import com.welnevo.ResultCallback
import com.welnevo.SdkContext
import com.welnevo.VideoSource
import com.welnevo.sdk.common.measurements.videotest.customexoplayer.PlayerVideoEventListener214
import com.welnevo.sdk.common.measurements.videotest.customexoplayer.PlayerVideoEventListenerBelow214
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

import java.util.concurrent.Executor

/**
 * The Handler is kept as a property so initPlayer can reuse its looper. settings picks the
 * listener and media-source APIs at init, while the video listener is chosen earlier, at
 * construction, from sdkContext.playerSettings.
 */
class ExoPlayerVideoPlayerSource(
    val context: Context, 
    resultCallback: ResultCallback, 
    measurementTask: MeasurementTask, 
    val handler: Handler, 
    completionCallback: ResultCallback, 
    executor: Executor, 
    sdkContext: SdkContext, 
    val settings: PlayerSettings
) : BasePlayerSource(resultCallback, measurementTask, handler, completionCallback, executor) {
    /**
     * Null before initPlayer and again after releasePlayer or a player error, so every use goes
     * through safe calls.
     */
    var player: ExoPlayerImpl? = null
    var mediaSource: ProgressiveMediaSource? = null
    val legacyListener = PlayerEventListenerBelow217(this)
    val modernListener = PlayerEventListener217()
    /**
     * Chosen once at construction. The below-2.14 variant gets a reference to onVideoSizeChanged,
     * and the other is built with no arguments. The result is cast to VideoListener, so a listener
     * type that does not implement it throws ClassCastException here.
     */
    val videoListener: VideoListener = (if (sdkContext.playerSettings.isExoPlayerBelow214()) {
        Logger2.debug("PlayerVideoEventListenerFactory", arrayOf("Using getPlayerVideoEventListenerBelow214"))
        PlayerVideoEventListenerBelow214(::onVideoSizeChanged)
    } else {
        Logger2.debug("PlayerVideoEventListenerFactory", arrayOf("Using getPlayerVideoEventListener214"))
        PlayerVideoEventListener214()
    }) as VideoListener

    override fun initPlayer(negotiatedVideoSource: VideoSource) {
        Logger2.debug("ExoPlayerVideoPlayerSource", arrayOf("Initialise player"))
        videoConfig = negotiatedVideoSource.videoConfig
        val parse = Uri.parse(negotiatedVideoSource.url)
        // The user agent is built from the app context and the given name and handed to the data
        // source factory for its requests.
        val userAgent = Util.getUserAgent(context, "connectivity-assistant-sdk")
        val defaultExtractorsFactory = DefaultExtractorsFactory()
        val defaultBandwidthMeter = DefaultBandwidthMeter()
        val defaultDataSourceFactory = DefaultDataSourceFactory(context, userAgent, defaultBandwidthMeter)
        // The pre-2.17 factory takes the extractors through a setter and builds from a Uri; later
        // versions take them in the constructor and need a MediaItem.
        mediaSource = if (settings.isExoPlayerBelow217()) {
            ProgressiveMediaSource.Factory(defaultDataSourceFactory).setExtractorsFactory(defaultExtractorsFactory).createMediaSource(parse)
        } else {
            ProgressiveMediaSource.Factory(defaultDataSourceFactory, defaultExtractorsFactory).createMediaSource(MediaItem.fromUri(parse))
        }
        val looper = handler.looper
        // The load control uses a fresh DefaultAllocator and leaves buffering thresholds at
        // library defaults.
        val defaultLoadControl = DefaultLoadControl.Builder().setAllocator(DefaultAllocator()).createDefaultLoadControl()
        val exoPlayerBuilder = ExoPlayer.Builder(context).setLoadControl(defaultLoadControl)
        // Giving the builder the handler's looper makes ExoPlayer deliver listener callbacks on
        // that handler's thread.
        if (looper != null) exoPlayerBuilder.setLooper(looper)
        val build = exoPlayerBuilder.build()
        // ExoPlayer versions below 2.17 are served by the legacy EventListener
        if (settings.isExoPlayerBelow217()) {
            build.addListener(legacyListener)
        } else {
            // This requires the chosen video listener to also implement Player.Listener; otherwise
            // the cast throws ClassCastException.
            build.addListener(videoListener as Player.Listener)
        }
        // Below 2.14 the video listener is registered separately through addVideoListener; from
        // 2.14 on, modernListener is added instead.
        if (settings.isExoPlayerBelow214()) {
            Logger2.debug("ExoPlayerVideoPlayerSource", arrayOf("Casting playerVideoEventListener as VideoListener"))
            build.addVideoListener(videoListener)
        } else {
            Logger2.debug("ExoPlayerVideoPlayerSource", arrayOf("Casting playerVideoEventListener as Player.Listener"))
            build.addListener(modernListener)
        }
        player = build
        // The player is muted and not started, so playback begins only once playWhenReady is set
        // to true.
        build.setVolume(0.0f)
        build.setPlayWhenReady(false)
    }

    override fun releasePlayer() {
        Logger2.debug("ExoPlayerVideoPlayerSource", arrayOf("Stop player source"))
        player?.stop()
        // playerEnded runs before release, so the base class hears of the end even when playback
        // is cut short. It also runs from STATE_ENDED, so a video that finishes and is then
        // released reaches it twice.
        playerEnded()
        Logger2.debug("ExoPlayerVideoPlayerSource", arrayOf("Release player source"))
        player?.release()
        // Listener removal branches on the same version flags as initPlayer. All calls are safe
        // calls, so if onPlayerError already cleared the player they do nothing.
        if (settings.isExoPlayerBelow217()) {
            player?.removeListener(legacyListener)
        } else {
            player?.removeListener(modernListener)
        }
        if (settings.isExoPlayerBelow214()) {
            player?.removeVideoListener(videoListener)
        } else {
            player?.removeListener(videoListener as Player.Listener)
        }
        player = null
        mediaSource = null
    }

    /**
     * The outer source is held explicitly because this is a nested class, not an inner one. It is
     * attached only when the below-2.17 flag is set, and most callbacks are empty overrides the
     * interface requires.
     */
    class PlayerEventListenerBelow217(private val outer: ExoPlayerVideoPlayerSource) : Player.EventListener {
        @Deprecated("Deprecated in Java")
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        }

        /**
         * The player is torn down here directly rather than through releasePlayer, so playerEnded
         * is not called on error. The handler then drops the holder's link back to this source and
         * quits its handler thread, nulling both so a second error finds nothing to quit.
         */
        override fun onPlayerError(exoPlaybackException: PlaybackException) {
            Logger2.debugMessage("ExoPlayerVideoPlayerSource", "Video did not complete due to error: $exoPlaybackException")
            outer.player?.stop()
            outer.player?.release()
            outer.player = null
            val holder = outer.playerHolder
            if (holder != null) {
                Logger2.debugError("HeadlessVideoPlayer", "onPlayerError", exoPlaybackException)
                (holder.playerSource as ExoPlayerVideoPlayerSource?)?.playerHolder = null
                holder.playerSource = null
                (holder.handlerThread as HandlerThread?)?.quit()
                holder.handlerThread = null
            }
        }

        /**
         * Performs the same teardown as the PlaybackException overload, for the
         * ExoPlaybackException signature; a change to one should be made to both.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            Logger2.debugMessage("ExoPlayerVideoPlayerSource", "Video did not complete due to error: $error")
            outer.player?.stop()
            outer.player?.release()
            outer.player = null
            val holder = outer.playerHolder
            if (holder != null) {
                Logger2.debugError("HeadlessVideoPlayer", "onPlayerError", error)
                (holder.playerSource as ExoPlayerVideoPlayerSource?)?.playerHolder = null
                holder.playerSource = null
                (holder.handlerThread as HandlerThread?)?.quit()
                holder.handlerThread = null
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
        }

        override fun onExperimentalOffloadSchedulingEnabledChanged(offloadSchedulingEnabled: Boolean) {
        }

        override fun onExperimentalSleepingForOffloadChanged(sleepingForOffload: Boolean) {
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
        }

        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {
        }

        /**
         * Forwards to the deprecated onLoadingChanged, which is empty, so loading changes have no
         * effect.
         */
        override fun onIsLoadingChanged(isLoading: Boolean) {
            onLoadingChanged(isLoading)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, i: Int) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

        }

        override fun onPlaybackStateChanged(i: Int) {
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            Logger2.debug(
                "ExoPlayerVideoPlayerSource",
                arrayOf("Video playWhenReady: $playWhenReady  playbackState: $state")
            )
            // Only STATE_ENDED acts; the other states only log, and the ready, buffering and idle
            // messages appear only while a holder is attached. For example, state 4 maps to
            // STATE_ENDED and calls playerEnded on the outer source.
            when (state.getPlayerState()) {
                PlayerState.STATE_READY -> if (outer.playerHolder != null) {
                    Logger2.debug("HeadlessVideoPlayer", arrayOf("onPlayerReady"))
                }
                PlayerState.STATE_BUFFERING -> if (outer.playerHolder != null) {
                    Logger2.debug("HeadlessVideoPlayer", arrayOf("onPlayerBuffering"))
                }
                PlayerState.STATE_ENDED -> outer.playerEnded()
                PlayerState.STATE_IDLE -> if (outer.playerHolder != null) {
                    Logger2.debug("HeadlessVideoPlayer", arrayOf("onPlayerIdle"))
                }
                PlayerState.STATE_UNKNOWN -> Logger2.warning(
                    "ExoPlayerVideoPlayerSource",
                    "Unknown player state. Do nothing"
                )
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onPositionDiscontinuity(reason: Int) {
        }


        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        @Deprecated("Deprecated in Java")
        override fun onSeekProcessed() {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onStaticMetadataChanged(metadataList: MutableList<Metadata>) {
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
        }
    }
}

/**
 * Maps ExoPlayer's integer playback constants (1 idle, 2 buffering, 3 ready, 4 ended) to
 * PlayerState. Any other value, such as 0, is logged and mapped to STATE_UNKNOWN, which keeps the
 * caller's when expression exhaustive.
 */
private fun Int.getPlayerState() = when(this) {
    3 -> PlayerState.STATE_READY
    2 -> PlayerState.STATE_BUFFERING
    4 -> PlayerState.STATE_ENDED
    1 -> PlayerState.STATE_IDLE
    else -> {
        Logger2.warning("ExoPlayerVideoPlayerSource", "Unknown state - $this")
        PlayerState.STATE_UNKNOWN
    }
}

/**
 * STATE_UNKNOWN has no ExoPlayer counterpart; it marks integers outside 1 to 4.
 */
enum class PlayerState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY,
    STATE_ENDED,
    STATE_UNKNOWN
}
