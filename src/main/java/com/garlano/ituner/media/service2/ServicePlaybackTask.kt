/*
 * Runs one playback step for the coordinator, chosen by variant. The steps are: resume the active
 * player at full volume, stop stream tracking, or push a fixed playback state to the service.
 * Every state push goes through playback, which sends zero position and duration, a null eighth
 * argument, and the enabled flag as the sixth argument.
 */
package com.garlano.ituner.media.service2

import androidx.compose.runtime.snapshots.a0
import com.garlano.ituner.media.service2.state.PlaybackError
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ServicePlaybackTask(
    private val variant: Int,
    private val enabled: Boolean,
    private val owner: MediaPlaybackCoordinator
) : suspend (CoroutineScope) -> Unit {

    /** The form the coordinator launches: owner, enabled, the (unused) continuation, variant. */
    constructor(owner: MediaPlaybackCoordinator, enabled: Boolean, completion: Continuation<*>?, variant: Int) :
        this(variant, enabled, owner)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // When there is no active player, both the volume call and the play call are
                // skipped.
                val exo = owner.player.activePlayer
                exo?.setVolume(1f)
                if (enabled) exo?.play()
            }

            1 -> {
                // History is saved before unsubscribing so the last metadata is still recorded.
                // streamStarted is cleared whether or not enabled is set.
                if (enabled) {
                    owner.playbackController.P()
                    owner.saveMetadataHistory(owner.currentMetadata, true)
                    owner.unsubscribeMetadata()
                }
                owner.streamStarted.set(false)
            }

            // Variants 2 to 4 and the default differ only in code, error and final flag. For
            // example, variant 3 sends code 2 with PLAYABLE_UNAVAIALBLE and true, while the
            // default sends 6 with NONE and false.
            2 -> playback(
                id = 3,
                owner.stateHolder,
                owner.currentItem,
                PlaybackError.NONE,
                true
            )

            3 -> playback(
                id = 2,
                owner.stateHolder,
                owner.currentItem,
                PlaybackError.PLAYABLE_UNAVAIALBLE,
                true
            )

            4 -> playback(
                id = 2,
                owner.stateHolder,
                owner.currentItem,
                PlaybackError.GEOLOCATION_INVALID,
                false
            )

            else -> playback(
                id = 6,
                owner.stateHolder,
                owner.currentItem,
                PlaybackError.NONE,
                false
            )
        }
    }

    private fun playback(
        id: Int,
        stateHolder: a0,
        dataHolder: BaseMediaItem?,
        error: PlaybackError,
        boolean: Boolean
    ) {
        // A null dataHolder is passed through unchanged.
        owner.service.updatePlaybackState(
            id,
            0L,
            stateHolder.n(),
            stateHolder.m(),
            dataHolder,
            enabled,
            0L,
            null,
            error,
            boolean
        )
    }
}
