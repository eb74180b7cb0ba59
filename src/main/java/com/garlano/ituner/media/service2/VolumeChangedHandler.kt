package com.garlano.ituner.media.service2

import com.garlano.ituner.usecases.volume.VolumeFadeLambda
import kotlinx.coroutines.CoroutineScope
import standin.minified.SuspendBlockType
import kotlin.coroutines.Continuation

/**
 * What the system volume observer launches on the coordinator when the stream volume changes:
 * the change to [volume] (a fraction of the maximum) is recorded through the coordinator's volume
 * change holder, which merges quick steps into one stored change.
 */
class VolumeChangedHandler(
    val coordinator: MediaPlaybackCoordinator,
    val isIncreasing: Boolean,
    val volume: Float,
    completion: Continuation<*>?
) : SuspendBlockType() {

    override suspend fun body(receiver: Any?): Any? {
        VolumeFadeLambda(coordinator.cacheState, volume).invoke(receiver as CoroutineScope)
        return Unit
    }
}
