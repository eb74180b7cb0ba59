package com.garlano.ituner.media.service2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import standin.minified.SuspendBlockType
import kotlin.coroutines.Continuation

/**
 * The coordinator's background step once audio focus comes back (selector 0): the counterpart of
 * the focus loss, which ducked the player or paused it and stopped taking metadata. The player's
 * volume goes back to the coordinator's, and when playback resumes metadata is taken again.
 */
class ServiceSuspendLambda(
    val coordinator: MediaPlaybackCoordinator,
    val shouldResume: Boolean,
    completion: Continuation<*>?,
    val selector: Int
) : SuspendBlockType() {

    override suspend fun body(receiver: Any?): Any? {
        coordinator.player.activePlayer?.setVolume(coordinator.volume)
        if (shouldResume) {
            FirebaseCrashlytics.getInstance().log("setting acceptMetadata true (ON FOCUS GAINED)")
            coordinator.acceptingMetadata.set(true)
        }
        return Unit
    }
}
