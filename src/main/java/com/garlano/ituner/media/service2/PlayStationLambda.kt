package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.state.PlaybackError
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import kotlinx.coroutines.CoroutineScope

/** Reports the captured position and duration of [station] to the service. */
internal fun PlayStationLambda(
    controller: MediaPlaybackCoordinator,
    startPosition: Long,
    station: BaseMediaItem?,
    isFavorite: Boolean,
    timestamp: Long,
): suspend CoroutineScope.() -> Unit = {
    controller.service.updatePlaybackState(
        5, startPosition,
        controller.stateHolder.n(),
        controller.stateHolder.m(),
        station, isFavorite, timestamp, null, PlaybackError.NONE, false,
    )
}
