package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.session.SessionTrack
import com.garlano.ituner.media.service2.state.PlaybackError
import com.garlano.mytuner.dataprovider.db.objects.Playable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

/** The contexts the player's events are handed on in: session state, play events, progress. */
object PlaybackContexts {
    @JvmField val state: CoroutineContext = DispatcherHolder.mainDispatcher + CoroutineName("PlayerState")
    @JvmField val events: CoroutineContext = DispatcherHolder.mainDispatcher + CoroutineName("PlayerEvents")
    @JvmField val progress: CoroutineContext = DispatcherHolder.mainDispatcher + CoroutineName("PlayerProgress")
}

/**
 * Shows the current item in the session in [state] at [position] of [duration], with the track its
 * metadata has on (as the metadata collector sends it), so a tick keeps the song shown.
 */
private fun showState(
    controller: MediaPlaybackCoordinator, state: Int, position: Long, isFavorite: Boolean, duration: Long, playing: Boolean,
) {
    val track = controller.currentMetadata?.let { SessionTrack(it.artist, it.song, it.album, it.artworkUrl) }
    controller.service.updatePlaybackState(
        state, position,
        controller.stateHolder.n(),
        controller.stateHolder.m(),
        controller.currentItem, isFavorite, duration, track, PlaybackError.NONE, playing,
    )
}

/**
 * The player's buffering (selector 0: [flag] is buffering) or play/pause change (selector 1:
 * [flag] is playing) shown in the session: connecting while buffering, else playing or paused.
 */
internal fun PlayerStateLambda(
    controller: MediaPlaybackCoordinator, flag: Boolean, isFavorite: Boolean, completion: Any?, selector: Int,
): suspend CoroutineScope.() -> Unit = {
    val player = controller.player
    val playing = if (selector == 0) player.isPlaying2() else flag
    val state = if (selector == 0 && flag) 3 else if (playing) 4 else 5
    showState(controller, state, player.getPosition(), isFavorite, player.getDuration2(), playing)
}

/** The item played to its end: the session shows it stopped and the play session is closed. */
internal fun CompletionLambda(controller: MediaPlaybackCoordinator, completion: Any?, selector: Int): suspend CoroutineScope.() -> Unit = {
    controller.finishPlaybackSession()
    showState(controller, 6, 0L, controller.isFavorite(controller.currentItem), 0L, false)
}

/** The player prepared [item]: its stream sounded (play statistics) and the play counts as a success. */
internal fun PreparedLambda(
    playing: Boolean, controller: MediaPlaybackCoordinator, item: Playable?, completion: Any?, selector: Int,
): suspend CoroutineScope.() -> Unit = {
    controller.playbackController.statistics().reportWrapperPrepared()
    controller.onPlaySuccess(item)
}

/** The prepared item's first position shown in the session. */
internal fun PreparedProgressLambda(
    playing: Boolean, controller: MediaPlaybackCoordinator, position: Long, isFavorite: Boolean, duration: Long, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    showState(controller, if (playing) 4 else 5, position, isFavorite, duration, playing)
}

/** A progress tick shown in the session in [state]. */
internal fun ProgressLambda(
    controller: MediaPlaybackCoordinator, state: Int, position: Long, isFavorite: Boolean, duration: Long, playing: Boolean,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    showState(controller, state, position, isFavorite, duration, playing)
}
