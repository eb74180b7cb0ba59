package com.garlano.ituner.media.service2.state

import android.support.v4.media.session.PlaybackStateCompat

/**
 * The media session's state for a player state kept as an int (1 for the first of error, idle,
 * connecting, playing, paused, stopped, as MediaServicePlayerState lists them).
 */
fun Int.toCompatState(): Int = when (androidx.compose.animation.core.f.f(this)) {
    0 -> PlaybackStateCompat.STATE_ERROR
    1 -> PlaybackStateCompat.STATE_NONE
    2 -> PlaybackStateCompat.STATE_CONNECTING
    3 -> PlaybackStateCompat.STATE_PLAYING
    4 -> PlaybackStateCompat.STATE_PAUSED
    else -> PlaybackStateCompat.STATE_STOPPED
}
