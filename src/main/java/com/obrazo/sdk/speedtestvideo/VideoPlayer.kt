/*
 * Defines the video test's player and its implementation Impl, which drives the ExoPlayer held by
 * an attached VideoTestView. Assigning testView hooks playerListener and analyticsListener onto
 * that ExoPlayer. start loads the config's url and begins a one-second tick that calls the time
 * lambda while the state stays Active. ExoPlayer callbacks become VideoPlayerListenerEvents, which
 * report forwards only in the Active state, so events before start or after stop are dropped.
 * release stops, detaches both listeners, frees the ExoPlayer and clears the link to the view.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.obrazo.sdk.speedtestvideo.config.Rendition

/**
 * The video test's player: plays one adaptive playlist in a [VideoTestView] and reports what
 * happens to its [VideoPlayerListener].
 */
interface VideoPlayer {
    fun setListener(listener: VideoPlayerListener)
    fun play()
    fun stop()

    /** What a player is created for. */
    sealed class Config {
        /** The SDK's own test: one playlist url and the renditions it offers. */
        class SdkListener(val url: String, val renditions: List<Rendition>) : Config()
    }

    class Impl(val config: Config) : VideoPlayer {
        /** Holds the view players are attached to and the player attached last. */
        internal class Host(val view: VideoTestView) {
            var player: Impl? = null
        }

        object Factory {
            fun create(config: Config): Impl = Impl(config)

            /**
             * The params list is not read here; the player gets an empty rendition list.
             */
            fun create(url: String, params: List<Float>): Impl = Impl(Config.SdkListener(url, emptyList()))
        }

        sealed class State {
            object Idle : State()
            object Active : State()
            object Stopped : State()
        }

        var state: State = State.Idle
        @JvmField
        var listener: VideoPlayerListener? = null
        /**
         * Set by the first rendered frame and cleared by start; it decides whether buffering
         * counts as a stall or as pre-play buffering.
         */
        private var firstFrameShown = false
        private val handler = Handler(Looper.getMainLooper())
        private val timeTick = PlayerTimeLambda(this)
        private val tickRunnable: Runnable = object : Runnable {
            override fun run() {
                timeTick()
                // Reschedules itself only while Active, so stop, which also removes the pending
                // post, ends the ticking.
                if (state is State.Active) handler.postDelayed(this, 1000L)
            }
        }

        /** The view this player plays in; setting it hooks the listeners onto its ExoPlayer. */
        internal var testView: VideoTestView? = null
            set(value) {
                field = value
                // Listeners go on only when the view already holds an ExoPlayer; detaching them is
                // left to release.
                value?.player?.apply {
                    addListener(playerListener)
                    addAnalyticsListener(analyticsListener)
                }
            }

        val playerListener: Player.Listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> report(
                        if (firstFrameShown) VideoPlayerListenerEvent.PlayerStall else VideoPlayerListenerEvent.PlayerPreplayBuffer,
                    )
                    Player.STATE_ENDED -> report(VideoPlayerListenerEvent.PlayerComplete)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) report(VideoPlayerListenerEvent.PlayerPlay)
            }

            override fun onRenderedFirstFrame() {
                firstFrameShown = true
                val size = testView?.player?.videoSize
                // A missing view or player reports a size of 0 by 0.
                report(VideoPlayerListenerEvent.PlayerFirstFrame(size?.width ?: 0, size?.height ?: 0))
            }

            override fun onPlayerError(error: PlaybackException) {
                report(VideoPlayerListenerEvent.PlayerError(VideoTestError.VideoPlayerPlaybackException(listOf(error))))
            }
        }

        val analyticsListener: AnalyticsListener = object : AnalyticsListener {
            override fun onVideoInputFormatChanged(
                eventTime: AnalyticsListener.EventTime,
                format: Format,
                decoderReuseEvaluation: DecoderReuseEvaluation?,
            ) {
                report(VideoPlayerListenerEvent.PlayerRenditionChange(format.bitrate))
            }
        }

        private fun report(event: VideoPlayerListenerEvent) {
            if (state is State.Active) listener?.onPlayerEvent(event)
        }

        override fun setListener(listener: VideoPlayerListener) {
            this.listener = listener
        }

        /** Loads the playlist into the view's ExoPlayer and starts the time ticks. */
        fun start() {
            // This when covers every subclass of the sealed Config, so a new subclass must add its
            // branch here.
            val url = when (config) {
                is Config.SdkListener -> config.url
            }
            // The state goes Active before the playlist loads, so the first callbacks already
            // reach the listener.
            state = State.Active
            firstFrameShown = false
            testView?.setPlaylistAndPlay(url)
            handler.postDelayed(tickRunnable, 1000L)
        }

        override fun play() = start()

        override fun stop() {
            state = State.Stopped
            handler.removeCallbacks(tickRunnable)
            testView?.player?.stop()
        }

        /** Stops and frees the view's ExoPlayer; the view builds a new one for the next player. */
        fun release() {
            stop()
            // testView is still set here because stop does not clear it; it is nulled only after
            // the ExoPlayer is freed.
            testView?.player?.apply {
                removeListener(playerListener)
                removeAnalyticsListener(analyticsListener)
                release()
            }
            // Unbinds the on-screen PlayerView so it no longer points at the released ExoPlayer.
            testView?.playerView?.player = null
            testView = null
        }
    }
}
