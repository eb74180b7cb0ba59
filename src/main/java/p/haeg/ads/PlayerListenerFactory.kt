/*
 * Builds ExoPlayer listeners that reduce all player events to one signal. Every callback has an
 * empty body except onPlaybackStateChanged, which calls the supplied onReady lambda whenever the
 * reported state is STATE_READY. The returned object holds only that lambda, so the caller chooses
 * the player it is attached to and when it is removed. ExoPlayer reports STATE_READY again after
 * each rebuffer or seek, so onReady may run more than once for a single listener.
 */
package p.haeg.ads

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

object PlayerListenerFactory {
    /**
     * Each call creates a new anonymous listener that captures onReady; no player is touched here.
     */
    fun createPlayerListener(onReady: () -> Unit): Player.Listener {
        return object : Player.Listener {
            /**
             * An empty override ignores its event; ExoPlayer 2 gives Player.Listener default
             * methods, so these bodies act like leaving the callbacks unimplemented.
             */
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
            override fun onAudioSessionIdChanged(audioSessionId: Int) {}
            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
            override fun onCues(cueGroup: CueGroup) {}
            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
            override fun onEvents(player: Player, events: Player.Events) {}
            override fun onIsLoadingChanged(isLoading: Boolean) {}
            override fun onIsPlayingChanged(isPlaying: Boolean) {}
            /**
             * onLoadingChanged here and onPlayerStateChanged below are the older deprecated
             * callbacks and are ignored too, so only onPlaybackStateChanged drives onReady.
             */
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
            override fun onMetadata(metadata: Metadata) {}
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

            /**
             * playbackState is STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED, and only
             * READY triggers onReady. Example: IDLE, BUFFERING, READY calls it once, and a later
             * BUFFERING then READY after a seek calls it a second time.
             */
            override fun onPlaybackStateChanged(playbackState: Int) {
                SafeRunner.runSafely {
                    if (playbackState == Player.STATE_READY) {
                        onReady.invoke()
                    }
                }
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
            override fun onPlayerError(error: PlaybackException) {}
            override fun onPlayerErrorChanged(error: PlaybackException?) {}
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
            override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
            override fun onPositionDiscontinuity(reason: Int) {}
            /**
             * Newer overload carrying old and new PositionInfo; like the single-argument form
             * above, it is ignored.
             */
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {}

            override fun onRenderedFirstFrame() {}
            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
            override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
            override fun onSurfaceSizeChanged(width: Int, height: Int) {}
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
            override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
            override fun onTracksChanged(tracks: Tracks) {}
            override fun onVideoSizeChanged(videoSize: VideoSize) {}
            override fun onVolumeChanged(volume: Float) {}

            /**
             * Overrides the deprecated list-based onCues with an empty deprecation message; the
             * CueGroup overload above is the current form, and both are ignored.
             */
            @Deprecated("")
            override fun onCues(cues: MutableList<Cue>) {}
        }
    }
}
