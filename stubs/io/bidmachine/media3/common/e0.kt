// Minified name io.bidmachine.media3.common.e0 (the ad SDK's copy of media3's Player.Listener, held
// by no source file): each event has a default that ignores it.
package io.bidmachine.media3.common

interface e0 {
    fun onPlaybackParametersChanged(parameters: u0) {}

    /** The media's metadata changed. */
    fun s(metadata: x) {}

    /** The tracks changed. */
    fun p(tracks: p0) {}

    /** New cues to show. */
    fun n(cueGroup: io.bidmachine.media3.common.text.c) {}

    /** Another media item plays. */
    fun l(mediaItem: z?) {}

    /** The position jumped from oldPosition to newPosition for the given reason. */
    fun onPositionDiscontinuity(oldPosition: f0, newPosition: f0, reason: Int) {}

    /** Playback failed. */
    fun onPlayerError(error: PlaybackException) {}

    /** Playback started or stopped. */
    fun onIsPlayingChanged(isPlaying: Boolean) {}

    /** The playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
    fun onPlaybackStateChanged(state: Int) {}

    /** The volume changed. */
    fun onVolumeChanged(volume: Float) {}

    /** The video surface's size changed. */
    fun onSurfaceSizeChanged(width: Int, height: Int) {}
}
