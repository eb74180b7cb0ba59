package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Playable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Plays [station] again on [controller] (the merged action androidx.compose.runtime.k2, branch 6,
 * launches it once it has checked that the station is still the current item): the session's
 * play, which restarts a stream already handed to the player or loads the item's first stream.
 */
internal fun PlayItemCoroutine(
    station: Playable,
    controller: MediaPlaybackCoordinator,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    controller.onPlay()
}
