/*
 * Pushes one playback-state update to the service, built from the flags, position and duration
 * captured at construction together with the coordinator's current item and state holder.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.state.PlaybackError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ServiceStateUpdater(
    private val playing: Boolean,
    private val paused: Boolean,
    private val owner: MediaPlaybackCoordinator,
    private val position: Long,
    private val shuffled: Boolean,
    private val duration: Long,
    private val forceUpdate: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** The form the service state lambda launches, with its (unused) continuation last. */
    constructor(
        playing: Boolean, paused: Boolean, owner: MediaPlaybackCoordinator, position: Long,
        shuffled: Boolean, duration: Long, forceUpdate: Boolean, completion: Continuation<*>?,
    ) : this(playing, paused, owner, position, shuffled, duration, forceUpdate)

    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.stateHolder
        // playing takes priority over paused, so both true gives 3, only paused gives 4, and
        // neither gives 5.
        val actionCode = when {
            playing -> 3
            paused -> 4
            else -> 5
        }
        val mediaItem = owner.currentItem
        // True when paused or forced, so a playing update with forceUpdate false passes false as
        // the final argument.
        var updateStored: Boolean = paused || forceUpdate
        owner.service.updatePlaybackState(
            actionCode,
            position,
            state.n(),
            state.m(),
            mediaItem,
            shuffled,
            duration,
            null,
            PlaybackError.NONE,
            updateStored
        )
    }
}
