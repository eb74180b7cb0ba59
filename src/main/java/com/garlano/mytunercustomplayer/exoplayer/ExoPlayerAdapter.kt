/*
 * Wraps one ExoPlayer instance behind the AbstractMediaPlayer interface and turns each stream URL
 * into a media source whose type is inferred from the URL path. The expected order is
 * setDataSource, then prepareAsync (which builds the source, attaches the inner listener, prepares
 * and seeks), then play/pause/seek; reset stops, clears and detaches the listener, and release
 * tears everything down. The nested listener holds a back reference to the adapter and writes its
 * isPreparing flag and current stream title, forwarding events to the externally set state and
 * metadata listeners. The isPreparing flag is what separates the first READY after preparation
 * (reported as onPrepared) from later ones.
 */
package com.garlano.mytunercustomplayer.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.garlano.mytunercustomplayer.exoplayer.exceptions.UnsupportedStreamTypeException
import timber.log.Timber
import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.OptIn
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import androidx.media3.common.util.UnstableApi
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.garlano.mytunercustomplayer.AbstractMediaPlayer
import com.garlano.mytunercustomplayer.AbstractMediaPlayer.OnMetadataListener
import com.garlano.mytunercustomplayer.AbstractMediaPlayer.OnStateListener
import com.garlano.mytunercustomplayer.equalizer.AbstractEqualizer

/**
 * Builds a source for any supported stream kind, sharing one HTTP data source factory and one load
 * error policy across DASH, SmoothStreaming, HLS and progressive sources; an inferred type outside
 * those five cases throws UnsupportedStreamTypeException.
 */
@Throws(UnsupportedStreamTypeException::class)
internal fun buildMediaSourceFromUri(dataSourceURI: String): MediaSource {
    val dataSourceFactory = DefaultHttpDataSource.Factory()
    dataSourceFactory.setUserAgent(null)
    dataSourceFactory.setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
    dataSourceFactory.setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
    // ExoPlayer rejects redirects between http and https by default; this lets a stream URL
    // redirect across protocols.
    dataSourceFactory.setAllowCrossProtocolRedirects(true)
    val contentType = Util.inferContentType(Uri.parse(dataSourceURI)
            .buildUpon()
            .clearQuery()
            .build())
    val errorHandlingPolicy = getErrorHandlingPolicy()
    val mediaSourceFactory = when (contentType) {
        C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
        C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
        C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
        // RTSP sources do not use the HTTP data source factory configured above.
        C.TYPE_RTSP -> RtspMediaSource.Factory()
        C.TYPE_OTHER -> ProgressiveMediaSource.Factory(
                dataSourceFactory,
                DefaultExtractorsFactory())
        else -> throw UnsupportedStreamTypeException(contentType)
    }
            .setLoadErrorHandlingPolicy(errorHandlingPolicy)
    // The media item keeps the full original URI, query included, so only type inference sees the
    // stripped form.
    return mediaSourceFactory
            .createMediaSource(MediaItem
                    .Builder()
                    .setUri(dataSourceURI.takeIf { it != null }?.let { Uri.parse(dataSourceURI) })
                    .build())

}

/**
 * Each built media source gets a new ErrorHandlingPolicy constructed with 10.
 */
private fun getErrorHandlingPolicy(): LoadErrorHandlingPolicy = ErrorHandlingPolicy(10)

/**
 * Walks every metadata entry and keeps the title of the last IcyInfo seen; other entry types are
 * only logged. For entries [IcyHeaders, IcyInfo titled "A"] the headers are logged and "A" is
 * returned; with no IcyInfo, or a null title, the result is "".
 */
internal fun getIcyMetadataString(metadata: Metadata): String {
    var icyInfoMetadata: String? = null

    for (i in 0 until metadata.length()) {
        val entry = metadata.get(i)

        if (entry is IcyInfo) {
            val icyInfo = entry as IcyInfo?
            icyInfoMetadata = icyInfo!!.title
        } else {
            Timber.w("Unrecognized metadata format => " + entry.javaClass.name)
        }
    }

    return icyInfoMetadata ?: ""
}

/**
 * The player is built in init, so methods that dereference exoPlayer work from construction until
 * release.
 */
internal class ExoPlayerAdapter(
    private val context: Context,
    private val equalizer: AbstractEqualizer,
    disableVideoStreams: Boolean,
) : AbstractMediaPlayer {
    private var exoPlayer: ExoPlayer? = null
    private var playerListener: ExoPlayerListener? = null

    private var onState: OnStateListener? = null
    private var onMetadata: OnMetadataListener? = null

    /**
     * Latest stream title; cleared on prepare, on reset and whenever the player leaves the READY
     * and BUFFERING states.
     */
    private var currentIcyMetadata = ""
    /**
     * Set by prepareAsync and seekToDefaultPosition; cleared on IDLE, on ENDED and on the first
     * READY, where onPrepared fires. While it is true, seek discontinuities are not reported.
     */
    private var isPreparing = false
    /**
     * Must be set through setDataSource before prepareAsync, which dereferences it with !! and
     * throws if it is null.
     */
    private var dataSource: String? = null

    private var isDestroyed = false

    init {
        initializePlayer(disableVideoStreams)
    }

    override fun getCurrentPosition(): Long = exoPlayer!!.currentPosition

    @OptIn(UnstableApi::class)
    override fun getDuration(): Long = exoPlayer!!.duration

    override fun getIcyMetadata(): String {
        return currentIcyMetadata
    }

    @OptIn(UnstableApi::class)
    override fun initEqualizer() {
        // An audio session id of 0 means none has been assigned yet, so the equalizer is only
        // bound once the player has a real session.
        val sessionId: Int = exoPlayer!!.audioSessionId
        if (sessionId != 0) {
            equalizer.init(sessionId)
        }
    }

    @OptIn(UnstableApi::class)
    override fun isBuffering(): Boolean {
        return exoPlayer!!.playbackState == Player.STATE_BUFFERING
    }

    @OptIn(UnstableApi::class)
    override fun isPlaying(): Boolean {
        // Buffering counts as playing when playback is requested; the result is true only for
        // playWhenReady combined with BUFFERING or READY.
        if (exoPlayer!!.playWhenReady) {
            when (exoPlayer!!.playbackState) {
                Player.STATE_IDLE -> return false
                Player.STATE_BUFFERING -> return true
                Player.STATE_READY -> return true
                Player.STATE_ENDED -> return false
                else -> return false
            }
        }
        return false
    }

    override fun pause() {
        exoPlayer!!.playWhenReady = false
    }

    override fun play() {
        exoPlayer!!.playWhenReady = true
    }

    /**
     * A negative startPosition selects the default position instead of an explicit offset.
     */
    override fun prepareAsync(shouldAutoPlay: Boolean, startPosition: Long) {
        resetMetadata()
        // The listener is attached before prepare so the state changes caused by preparation reach
        // the adapter.
        registerListeners()
        // Set before prepare and before the seek below, so that seek is not reported as
        // onSeekComplete and the coming READY is reported as onPrepared.
        isPreparing = true
        /* Preparing media */
        val source: MediaSource = buildMediaSourceFromUri(dataSource!!)
        // Passing false keeps the current position instead of resetting it; the explicit seek
        // below sets the start point.
        exoPlayer!!.setMediaSources(listOf(source), false)
        exoPlayer!!.prepare()

        /* Seek to start */
        if (startPosition < 0L) {
            exoPlayer!!.seekToDefaultPosition()
        } else {
            exoPlayer!!.seekTo(startPosition)
        }
        /* Sets autoPlay if shouldAutoPlay */
        exoPlayer!!.playWhenReady = shouldAutoPlay
    }

    /**
     * External listeners are cleared and the inner listener's adapter reference is dropped before
     * the player is released, so no callback reaches the caller afterwards; the adapter cannot be
     * used after this.
     */
    override fun release() {
        /* Destroy listeners */
        destroyListeners()
        resetExternalListeners()

        /* Force release equalizer */
        equalizer.release()

        /* Destroy player */
        exoPlayer!!.release()
    }

    /**
     * Returns the player to an empty, paused state and detaches the inner listener, so events are
     * not forwarded again until the next prepareAsync attaches it.
     */
    override fun reset() {
        /* Stop preparation */
        exoPlayer!!.apply {
            stop()
        }

        /* Clear old buffer */
        exoPlayer!!.clearMediaItems()

        exoPlayer!!.playWhenReady = false

        /* Reset Metadata */
        resetMetadata()

        /* Remove listeners */
        unregisterListeners()
    }

    override fun seekTo(millis: Long) {
        exoPlayer!!.seekTo(millis)
    }

    override fun seekToDefaultPosition() {
        // Marks the jump as part of preparation, so the resulting seek discontinuity is not
        // reported as onSeekComplete and the next READY fires onPrepared.
        isPreparing = true
        exoPlayer!!.seekToDefaultPosition()
    }

    /**
     * Only the stream URL is kept; it is read by the next prepareAsync.
     */
    override fun setDataSource(
        streamUrl: String,
        metaTitle: String,
        metaSubtitle: String,
        metaImageUrl: String,
    ) {
        /* Store dataSource */
        dataSource = streamUrl
    }

    override fun setEqualizerPreset(preset: Short) {
        equalizer.changePreset(preset)
    }

    override fun setOnMetadataListener(listener: OnMetadataListener) {
        onMetadata = listener
    }

    override fun setOnStateListener(listener: OnStateListener) {
        onState = listener
    }

    override fun setVolume(volume: Float) {
        exoPlayer!!.volume = volume
    }

    /**
     * Detaches the inner listener and clears its adapter reference, so any later callback on it
     * returns early.
     */
    private fun destroyListeners() {
        exoPlayer!!.removeListener(playerListener!!)
        if (playerListener != null) {
            playerListener!!.onDestroy()
        }
        isDestroyed = true
    }

    @OptIn(UnstableApi::class)
    private fun disableVideoStreams(trackSelector: DefaultTrackSelector) {
        val builder: DefaultTrackSelector.Parameters.Builder = trackSelector.buildUponParameters()

        // audio only
        for (i in 0 until exoPlayer!!.rendererCount) {
            if (exoPlayer!!.getRenderer(i).trackType == C.TRACK_TYPE_VIDEO) {
                // only changes the flag if the renderer is currently enabled
                builder.setRendererDisabled(i, true)
            }
        }

        trackSelector.setParameters(builder)
    }

    /**
     * WAKE_MODE_NETWORK keeps CPU and Wi-Fi locks held during playback. The listener is created
     * here but attached only in prepareAsync.
     */
    private fun initializePlayer(disableVideoStreams: Boolean) {
        val trackSelector = DefaultTrackSelector(context)
        @SuppressLint("VisibleForTests") val mExoPlayer = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
        exoPlayer = mExoPlayer

        if (disableVideoStreams) {
            disableVideoStreams(trackSelector)
        }

        mExoPlayer.playWhenReady = false
        playerListener = ExoPlayerListener(this)
    }

    private fun registerListeners() {
        exoPlayer!!.addListener(playerListener!!)
    }

    private fun resetExternalListeners() {
        onState = null
        onMetadata = null
    }

    private fun resetMetadata() {
        currentIcyMetadata = ""
    }

    private fun unregisterListeners() {
        exoPlayer!!.removeListener(playerListener!!)
        resetMetadata()
    }

    /**
     * Every handler that touches the adapter goes through the nullable reference, so events
     * arriving after onDestroy do nothing.
     */
    internal class ExoPlayerListener(private var adapter: ExoPlayerAdapter?) : Player.Listener {
        @UnstableApi
        override fun onMetadata(metadata: Metadata) {
            if (adapter == null) return
            // The parsed title replaces the stored one even when it is "", and the metadata
            // listener is told each time.
            val streamTitle: String = getIcyMetadataString(metadata)
            adapter?.apply {
                currentIcyMetadata = streamTitle
                onMetadata?.onMetadataUpdate(currentIcyMetadata)
            }
        }

        @UnstableApi
        fun onSeekProcessed() {
        }

        @UnstableApi
        override fun onPositionDiscontinuity(reason: Int) {
            /* deprecated method */
        }

        @UnstableApi
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            if (adapter == null) return
            /* Player seeking */
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                Timber.d("onSeekProcessed() isPreparing => ${adapter?.isPreparing}")
                if (adapter?.isPreparing == false) {
                    /* Only report seeks made outside of preparation */
                    adapter?.onState?.onSeekComplete()
                }
            }
        }

        @UnstableApi
        override fun onLoadingChanged(isLoading: Boolean) {
        }

        @UnstableApi
        override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
            Timber.d("onPlaybackStateChanged() => $playbackState")
            if (adapter == null) return
            /* Handling errors */
            if (playbackState != Player.STATE_READY && playbackState != Player.STATE_BUFFERING) {
                adapter?.resetMetadata()
            }

            /* Handling BackgroundPlayer state */
            when (playbackState) {
                Player.STATE_IDLE -> {
                    adapter?.isPreparing = false
                }

                Player.STATE_BUFFERING -> {
                    adapter?.onState?.onBufferingChanged(true)
                }

                // For prepareAsync followed by BUFFERING then READY, the listener gets
                // onBufferingChanged(true), then onPrepared once, then onBufferingChanged(false);
                // a later rebuffer gives only the two buffering calls.
                Player.STATE_READY -> {
                    if (adapter?.isPreparing == true) {
                        adapter?.isPreparing = false
                        adapter?.onState?.onPrepared()
                    }
                    adapter?.onState?.onBufferingChanged(false)
                }

                // Ending also clears isPreparing, so a stream that ends before ever reaching READY
                // does not leave a later READY reported as onPrepared.
                Player.STATE_ENDED -> {
                    adapter?.isPreparing = false
                    adapter?.onState?.onCompletion()
                }
            }
        }

        @UnstableApi
        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            @Player.PlayWhenReadyChangeReason reason: Int
        ) {
            if (adapter == null) return
            val exoPlayer = adapter?.exoPlayer!!
            val playbackState = exoPlayer.playbackState
            // Only play/pause changes requested by the user while READY are reported; a pause made
            // while buffering, or one caused by audio focus, is not.
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                if (playbackState == Player.STATE_READY) {
                    adapter?.onState?.onPlayPauseChanged()
                }
            }
        }

        @UnstableApi
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        @UnstableApi
        override fun onPlayerError(error: PlaybackException) {
            Timber.e("onPlayerError() => ${error.errorCodeName}")
            // Errors are forwarded as source "LOCAL" with the PlaybackException error code and 0
            // as the third argument.
            adapter?.onState?.onError("LOCAL", error.errorCode, 0)
        }

        @UnstableApi
        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }

        @UnstableApi
        override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
        }

        @UnstableApi
        override fun onTracksChanged(tracks: Tracks) {
        }

        @UnstableApi
        override fun onRepeatModeChanged(@Player.RepeatMode repeatMode: Int) {
        }

        @UnstableApi
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onDeviceVolumeChanged(i: Int, z: Boolean) {}

        override fun onAudioSessionIdChanged(i: Int) {
        }

        override fun onPlaybackSuppressionReasonChanged(i: Int) {
        }

        override fun onSeekBackIncrementChanged(j: Long) {
        }

        override fun onSeekForwardIncrementChanged(j: Long) {
        }

        override fun onMaxSeekToPreviousPositionChanged(j: Long) {
        }

        override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters) {
        }

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

        override fun onVideoSizeChanged(videoSize: VideoSize) {}

        override fun onSurfaceSizeChanged(i: Int, i2: Int) {}

        override fun onCues(cueGroup: CueGroup) {}

        override fun onCues(list: List<Cue>) {}

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

        override fun onAvailableCommandsChanged(commands: Player.Commands) {}

        override fun onMediaItemTransition(mediaItem: MediaItem?, i: Int) {}

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

        override fun onIsLoadingChanged(isLoading: Boolean) {}

        override fun onIsPlayingChanged(isPlaying: Boolean) {}

        override fun onVolumeChanged(volume: Float) {
        }

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

        override fun onEvents(player: Player, events: Player.Events) {}

        override fun onRenderedFirstFrame() {
        }

        /**
         * Called from destroyListeners; after this the listener no longer reaches the adapter.
         */
        fun onDestroy() {
            adapter = null
        }
    }
}
