package com.garlano.ituner.usecases.volume

import androidx.media3.exoplayer.offline.e
import com.garlano.ituner.media.service2.SwitchingSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Cancels the running volume job and launches a new one that moves the volume to [targetVolume],
 * keeping the start of a previous change if there is one.
 */
internal class VolumeFadeLambda(private val controller: e, private val targetVolume: Float) {
    suspend fun invoke(scope: CoroutineScope) = with(controller) {
        (c_3 as Job?)?.let {
            // The running job is cancelled before the new one is stored in c_3, so c_3 only tracks
            // the latest fade.
            it.cancel(
                "Callback invoked"
            )
        }

        // A stored change keeps its start date and start volume and only gets the new target; with
        // none, start and end both equal the target.
        val volumeChange = (b_3 as VolumeChange?)?.run {
            VolumeChange(startDate, startVolume, targetVolume)
        } ?: VolumeChange(Date(), targetVolume, targetVolume)
        b_3 = volumeChange

        @Suppress("UNCHECKED_CAST")
        c_3 = scope.launch {
            // Waits before saving, so a newer change within the wait cancels this job.
            delay(1000L)
            (SwitchingSuspendLambda(controller, volumeChange, null, 2) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
