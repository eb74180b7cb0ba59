/*
 * Collects player and tracker readings on the calling coroutine and hands them to a
 * ServiceStateUpdater launched on the main dispatcher, or, for the last case, acts on the current
 * item. Case 0 passes the current isPlaying2 value, while case 1 always passes false in that slot.
 * Both forward notifyEnabled and resetOnFinish unchanged. Any other index may call onPlayerStopped
 * and may launch a VisibilityLambda, depending on those two flags.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.VisibilityLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles service and state updates in a coroutine-aware context.
 */
class ServiceStateLambda(
    private val caseIndex: Int,
    private val owner: MediaPlaybackCoordinator,
    private val notifyEnabled: Boolean,
    private val resetOnFinish: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // All values are read here, before the launch, so the updater gets one snapshot
                // taken together instead of reading the player later from the main dispatcher.
                val isFinished = owner.player.isPlaying2()
                val pos = owner.player.getPosition()
                val dur = owner.player.getDuration2()
                val focusState = owner.progressTracker.m()
                scope.launch(
                    DispatcherHolder.mainDispatcher,
                    block = ServiceStateUpdater(
                        notifyEnabled,
                        isFinished,
                        owner,
                        pos,
                        resetOnFinish,
                        dur,
                        focusState,
                        null,
                    ),
                )
            }
            1 -> {
                val pos = owner.player.getPosition()
                val dur = owner.player.getDuration2()
                val focusState = owner.progressTracker.m()
                scope.launch(
                    DispatcherHolder.mainDispatcher,
                    block = ServiceStateUpdater(
                        notifyEnabled,
                        false,
                        owner,
                        pos,
                        resetOnFinish,
                        dur,
                        focusState,
                        null,
                    ),
                )
            }
            else -> {
                val item = owner.currentItem
                val hasItem = item != null
                // The item and its favorite status are captured before onPlayerStopped is called,
                // so the later launch uses these values even if stopping changes the coordinator's
                // state.
                val fav = owner.isFavorite(item)
                if (notifyEnabled) {
                    owner.onPlayerStopped()
                }
                // Both an item and resetOnFinish are required; if either is missing, nothing is
                // launched, though onPlayerStopped may still have run.
                if (hasItem && resetOnFinish) {
                    scope.launch(
                        DispatcherHolder.immediateMainDispatcher,
                        block = { VisibilityLambda(owner, fav).execute(this) },
                    )
                }
            }
        }
    }
}
