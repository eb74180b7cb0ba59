package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.state.PlaybackError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the stopped item's state in the media session: the position and duration read when the
 * player stopped, and whether the item is a favourite.
 */
class MediaServiceSyncLambda(
    private val owner: MediaPlaybackCoordinator,
    private val position: Long,
    private val isFavorite: Boolean,
    private val duration: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.stateHolder
        // 6 is the stopped state.
        owner.service.updatePlaybackState(
            6,
            position,
            state.n(),
            state.m(),
            owner.currentItem,
            isFavorite,
            duration,
            null,
            PlaybackError.NONE,
            false
        )
    }
}
