/*
 * Forwards the coordinator's playback state to controller.service.updatePlaybackState, but only
 * while controller.acceptingMetadata is set; otherwise the call only leaves a Crashlytics log
 * line.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.session.SessionTrack
import com.garlano.ituner.media.service2.state.PlaybackError
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun stateUpdate(
    controller: MediaPlaybackCoordinator,
    isPlaying: Boolean,
    isLocalPlayer: Boolean,
    isBuffering: Boolean,
    id: Long,
    isFavorite: Boolean,
    pos: Long,
    track: SessionTrack,
) {
    val stateHolder = controller.stateHolder
    // acceptingMetadata is read once, so the log line and the decision below agree even if it
    // changes meanwhile.
    val acceptingMetadata = controller.acceptingMetadata.get()
    FirebaseCrashlytics.getInstance()
        .log("will call updateView()   (metadata=" + acceptingMetadata + ")  isPlaying=" + isPlaying + "  isLocalPlayer=" + isLocalPlayer)
    if (acceptingMetadata) {
        // Buffering wins over playing: isBuffering true gives 3 whatever isPlaying is, playing
        // without buffering gives 4, anything else 5.
        val playbackState = if (isBuffering) 3 else if (isPlaying) 4 else 5
        // The item sent is controller.currentItem at call time, not something looked up by id, and
        // the error is always PlaybackError.NONE.
        controller.service.updatePlaybackState(
            playbackState,
            id,
            stateHolder.n(),
            stateHolder.m(),
            controller.currentItem,
            isFavorite,
            pos,
            track,
            PlaybackError.NONE,
            controller.audioFocusGranted
        )
    }
}
