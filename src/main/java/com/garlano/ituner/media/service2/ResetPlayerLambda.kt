/*
 * Runs one of four player actions on the coordinator, chosen by caseIndex when the coroutine is
 * invoked. The actions are: push a playback state built from the current item with
 * PlaybackError.NONE, reset the active player with its route callback detached, read isPlaying2,
 * or reset without touching the callback. Only cases 1 and 2 return the playing flag; the others
 * return Unit.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.state.PlaybackError
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend operations for player reset and state update tasks.
 */
class ResetPlayerLambda(
    private val caseIndex: Int,
    private val owner: MediaPlaybackCoordinator,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return when (caseIndex) {
            0 -> {
                owner.service.updatePlaybackState(
                    1,
                    0L,
                    owner.stateHolder.n(),
                    owner.stateHolder.m(),
                    owner.currentItem,
                    false,
                    0L,
                    null,
                    PlaybackError.NONE,
                    false,
                )
                Unit
            }
            1 -> {
                // Read before the reset, so the caller gets the playing state as it was
                // beforehand, not the state after the player is reset.
                val playing = owner.player.isPlaying2()
                // Detached only while reset runs, then set to owner.internalPlayerListener, whatever it
                // held before.
                owner.player.routeCallback = null
                owner.player.activePlayer.reset()
                owner.player.routeCallback = owner.internalPlayerListener
                playing
            }
            2 -> owner.player.isPlaying2()
            else -> {
                // Any index other than 0, 1 or 2 resets while routeCallback stays attached, unlike
                // case 1.
                owner.player.activePlayer.reset()
                Unit
            }
        }
    }
}
