package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.state.PlaybackError
import com.garlano.mytuner.dataprovider.db.objects.Playable
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the current item with its favourite state in the session, in player state [state]. */
internal fun FavoriteStateLambda(
    controller: MediaPlaybackCoordinator,
    isFavorite: Boolean,
    completion: Any? = null,
    state: Int = 4,
): suspend CoroutineScope.() -> Unit = {
    controller.service.updatePlaybackState(
        state, 0L,
        controller.stateHolder.n(),
        controller.stateHolder.m(),
        controller.currentItem, isFavorite, 0L, null, PlaybackError.NONE, false,
    )
}

/**
 * Moves the running session on to [item]: the session shows it loading, the stream choice starts
 * over from its streams and the first of them is loaded.
 */
internal fun ItemChangeLambda(
    isRadio: Boolean,
    controller: MediaPlaybackCoordinator,
    item: Playable,
    isFavorite: Boolean,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    FavoriteStateLambda(controller, isFavorite, null, 2)(this)
    val selector = controller.streamSelector
    synchronized(selector.lock) {
        selector.groupQueue = LinkedList(item.getChildren())
        selector.started = false
        selector.currentGroup = null
        selector.pendingUrls = null
        selector.retryUrls = null
    }
    controller.launch(DispatcherHolder.defaultDispatcher) { controller.loadNextStream() }
}
