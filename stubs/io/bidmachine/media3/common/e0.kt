// Minified name io.bidmachine.media3.common.e0 (the ad SDK's copy of media3's Player.Listener, not
// in the first commit): each event has a default that ignores it.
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
}
