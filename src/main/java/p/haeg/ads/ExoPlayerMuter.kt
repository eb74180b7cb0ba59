/*
 * Mutes an ExoPlayer passed in with an ad event and reports its earlier mute state and its
 * duration through the callback. onAdEvent records whether the volume was already zero and forces
 * it to zero. It then reports at once if the player is playing; otherwise it registers a listener
 * that reports when the player reaches STATE_READY. detach and release both remove that listener
 * and clear the shared player and listener fields, but only detach delivers a PlayerInfo2 to the
 * callback.
 */
package p.haeg.ads

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class ExoPlayerMuter(
    playerParams: PlayerParams,
) : PlayerBase(playerParams),
    QuietModeSetter {
    private var player: ExoPlayer? = null
    private var playerListener: Player.Listener? = null
    private var previousMuteState: MuteState = MuteState.UnMuted

    init {
        initialize()
    }

    override fun onAdEvent(
        adObject: Any?,
        callback: PlaybackCallback,
    ) {
        adObject
            ?.takeIf { ClassChecker.isClassAvailable("androidx.media3.exoplayer.ExoPlayer") }
            ?.let {
                whenInstanceOf(ExoPlayer::class.java, it) { player ->
                    if (player != null) {
                        // Stored before any report so the result shows the state before muting,
                        // e.g. volume 0.5 gives UnMuted.
                        previousMuteState = toggleMute(player)

                        if (player.isPlaying) {
                            reportPlaybackEnd(player, callback)
                        } else if (ClassChecker.isClassAvailable("androidx.media3.common.Player")) {
                            try {
                                this.player = player

                                // Kept in a field so detach and release can later remove exactly
                                // this listener.
                                playerListener = PlaybackStateListener(this, player, callback)
                                playerListener?.let {
                                    player.addListener(it)
                                }
                            } catch (e: Exception) {
                                // A failure while registering is reported instead of thrown, and
                                // the callback is then not called from this path.
                                reportException(e)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Returns the state before the call and never raises the volume: volume 0.0 is left alone and
     * gives Muted; any other volume, e.g. 0.7, is set to 0.0 and gives UnMuted.
     */
    private fun toggleMute(player: ExoPlayer): MuteState =
        when {
            player.volume == 0.0f -> MuteState.Muted

            else -> {
                player.volume = 0.0f
                MuteState.UnMuted
            }
        }

    private fun reportPlaybackEnd(
        player: ExoPlayer,
        callback: PlaybackCallback,
    ) {
        toggleMute(player)
        detach(callback, previousMuteState, player.duration)
    }

    private class PlaybackStateListener(
        private val muter: ExoPlayerMuter,
        private val player: ExoPlayer,
        private val callback: PlaybackCallback,
    ) : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering, idle and ended states are ignored; only the first READY after
            // registration reports, since the report removes the listener.
            if (playbackState == Player.STATE_READY) {
                muter.reportPlaybackEnd(player, callback)
            }
        }
    }

    private fun detach(
        callback: PlaybackCallback,
        playbackState: MuteState,
        duration: Long,
    ) {
        try {
            // A failure while removing the listener is swallowed so the fields are still cleared
            // and the callback still receives its result.
            playerListener?.let { player?.removeListener(it) }
        } catch (ignored: Throwable) {
        }

        player = null
        playerListener = null

        callback.onResult(
            PlayerInfo2(
                playerPreviousState = playbackState,
                isExoPlayer = true,
                duration = duration,
            ),
        )
    }

    override fun release() {
        // Unlike detach, this tears down without calling any callback.
        clearState()
        try {
            playerListener?.let { player?.removeListener(it) }
        } catch (ignored: Throwable) {
        }

        player = null
        playerListener = null
    }

    companion object
}
