package com.garlano.ituner.media.service2.session

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Reads the session's playback state the way the player controls and the notification show it.
 */
object PlaybackStateUtils {

    @JvmStatic
    fun isPlaying(state: PlaybackStateCompat?): Boolean =
        state?.state == PlaybackStateCompat.STATE_PLAYING

    /** Buffering or connecting to a stream. */
    @JvmStatic
    fun isLoading(state: PlaybackStateCompat?): Boolean =
        state?.state == PlaybackStateCompat.STATE_BUFFERING || state?.state == PlaybackStateCompat.STATE_CONNECTING

    @JvmStatic
    fun isLoadingOrPlaying(state: PlaybackStateCompat?): Boolean = isLoading(state) || isPlaying(state)
}
