/*
 * Debounces volume changes so that a burst of calls is saved as one change. Each call cancels the
 * pending save, then either extends the buffered change or starts a new one, and schedules a save
 * after one second. The buffer and the job are state shared across calls.
 */
package com.garlano.ituner.usecases.volume

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporter
import com.garlano.mytuner.dataprovider.db.objects.AppVolumeChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserVolumeChangedUseCase(
    private val crashReporter: CrashReporter
) {
    /**
     * Holds the change being built up; null means the next call starts a fresh change.
     */
    private var buffer: VolumeChange? = null
    private var saveDataJob: Job? = null

    private fun saveToDatabase(change: VolumeChange) {
        try {
            AppVolumeChange.reportEvent(
                ObfuscatedApplicationBase.instance.database,
                change.startDate,
                change.startVolume,
                change.endVolume
            )
        } catch (exception: Throwable) {
            // Save failures are reported rather than thrown, so a failed write does not fail the
            // job.
            crashReporter.reportNonFatal(exception)
        }
    }

    suspend operator fun invoke(normalizedVolume: Float) = withContext(Dispatchers.IO) {
        saveDataJob?.cancel("Callback invoked")

        val buffered = buffer
        // copy keeps the buffered start date and start volume and only moves endVolume to the
        // newest value.
        val newBuffer = buffered?.copy(
            endVolume = normalizedVolume
        ) ?: VolumeChange.startNow(
            volume = normalizedVolume
        )

        buffer = newBuffer
        saveDataJob = launch {
            // Waits before saving, so a newer call within the wait cancels this job.
            delay(1000L)
            ensureActive()
            // Clearing the buffer lets a later call start a new change instead of extending the
            // one being saved.
            buffer = null // Clear the buffer before saving
            saveToDatabase(newBuffer)
        }
    }
}
