package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.session.SessionTrack
import com.garlano.ituner.media.service2.state.PlaybackError
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pauses the active player and reports the paused position on the main dispatcher. */
internal fun PausePlaybackLambda(
    controller: MediaPlaybackCoordinator,
    station: BaseMediaItem?,
    isFavorite: Boolean,
): suspend CoroutineScope.() -> Unit = {
    val position = controller.player.getPosition()
    val player = controller.player
    val duration = player.getDuration2()
    player.activePlayer.pause()
    launch(
        DispatcherHolder.mainDispatcher,
        block = PlayStationLambda(controller, position, station, isFavorite, duration),
    )
}

/** Reads the player's state and sends it together with [sessionTrack] on the main dispatcher. */
internal fun StationChangeLambda1(
    controller: MediaPlaybackCoordinator,
    isFavorite: Boolean,
    sessionTrack: SessionTrack,
): suspend CoroutineScope.() -> Unit = {
    val position = controller.player.getPosition()
    val duration = controller.player.getDuration2()
    val isPlaying = controller.player.isPlaying2()
    val isBuffering = controller.player.activePlayer.isBuffering()
    val isCast = controller.player.isCastPlayer()
    launch(
        DispatcherHolder.mainDispatcher,
        block = { stateUpdate(controller, isPlaying, isCast, isBuffering, position, isFavorite, duration, sessionTrack) },
    )
}

/** Reports [station] to the service with the given [error] state. */
internal fun PlaybackStateLambda(
    controller: MediaPlaybackCoordinator,
    station: BaseMediaItem?,
    isFavorite: Boolean,
    error: PlaybackError,
): suspend CoroutineScope.() -> Unit = {
    controller.service.updatePlaybackState(
        2, 0L,
        controller.stateHolder.n(),
        controller.stateHolder.m(),
        station, isFavorite, 0L, null, error, false,
    )
}
