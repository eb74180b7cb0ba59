package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.state.PlaybackError

private class ServiceStateUpdater(
    private val playing: Boolean,
    private val paused: Boolean,
    private val owner: MediaPlaybackCoordinator,
    private val position: Long,
    private val shuffled: Boolean,
    private val duration: Long,
    private val forceUpdate: Boolean
) {

    fun invoke() {
        val state = owner.stateHolder
        // playing takes precedence over paused: if both are true, the code is 3.
        val actionCode = when {
            playing -> 3
            paused -> 4
            else -> 5
        }
        val mediaItem = owner.currentItem
        // The final flag is true when paused or forced; playing alone leaves it false.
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
