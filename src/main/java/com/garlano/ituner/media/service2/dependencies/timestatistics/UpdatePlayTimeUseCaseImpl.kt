/*
 * Times play sessions in seconds, adds each finished session to the stored total and session play
 * time, and fires analytics events for hour milestones the new total crosses. Callers start
 * tracking, then stop and sync. The sync counts only when both timestamps are set and the stop is
 * after the start, then clears them.
 */
package com.garlano.ituner.media.service2.dependencies.timestatistics

import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.usagetracker.AppUsageTrackerModule
import com.garlano.ituner.utils.Utils

class UpdatePlayTimeUseCaseImpl(
    private val appUsageTrackerModule: AppUsageTrackerModule,
    private val analyticsManager: AnalyticsManager2,
) : UpdatePlayTimeUseCase {

    /**
     * Zero means unset, so a stop without a start adds nothing.
     */
    private var startedTimestamp = 0L
    private var stoppedTimestamp = 0L

    override fun startTracking() {
        startedTimestamp = Utils.getCurrentTimeInSeconds()
    }

    override fun stopAndSync() {
        stoppedTimestamp = Utils.getCurrentTimeInSeconds()
        sync()
    }

    override fun reset() {
        startedTimestamp = 0L
        stoppedTimestamp = 0L
    }

    private fun sync() {
        // Example: start 1000 and stop 1600 add 600 seconds; equal timestamps skip the update and
        // keep the state.
        if (startedTimestamp != 0L && stoppedTimestamp != 0L && startedTimestamp < stoppedTimestamp) {
            val diff = stoppedTimestamp - startedTimestamp
            val totalPlayTime = appUsageTrackerModule.totalPlayTime
            val newTotalPlayTime = totalPlayTime + diff
            appUsageTrackerModule.setPlayTimes(
                newTotalPlayTime,
                appUsageTrackerModule.sessionPlayTime + diff,
            )
            reset()
            // Passes the pre-sync total so a milestone fires only on the sync that crosses it.
            verifyAnalyticsGoals(totalPlayTime, newTotalPlayTime)
        }
    }

    private fun verifyAnalyticsGoals(totalPlayTimeSecondsBeforeSync: Long, totalPlayTimeSecondsAfterSync: Long) {
        // Every milestone crossed by this sync fires. If one sync goes from 4 h to 11 h, both the
        // 5-hour and the 10-hour events are sent.
        if (totalPlayTimeSecondsBeforeSync < FIVE_HOURS_IN_SECONDS && totalPlayTimeSecondsAfterSync >= FIVE_HOURS_IN_SECONDS) {
            analyticsManager.listenedOver5Hours()
        }
        if (totalPlayTimeSecondsBeforeSync < TEN_HOURS_IN_SECONDS && totalPlayTimeSecondsAfterSync >= TEN_HOURS_IN_SECONDS) {
            analyticsManager.listenedOver10Hours()
        }
    }

    companion object {
        const val FIVE_HOURS_IN_SECONDS = 5 * 60 * 60
        /**
         * Five hours is 18000 seconds; ten hours is 36000.
         */
        const val TEN_HOURS_IN_SECONDS = FIVE_HOURS_IN_SECONDS * 2
    }
}
