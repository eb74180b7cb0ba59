/*
 * Checks AppUsageTrackerModuleImpl on the application context. Starting a session after another
 * one adds to the session count and clears the per-session values while totals stay. A zapping
 * counter that was never set begins from the successful-play count.
 */
package com.garlano.ituner.usagetracker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUsageTrackerModuleImplTest {

    @Test
    fun aNewSessionIsCountedAndResetsThePerSessionCounters() {
        val tracker = AppUsageTrackerModuleImpl(RuntimeEnvironment.getApplication())
        tracker.sessionStarted(100L)
        tracker.incrementRaterSuccessfulPlayCount()
        tracker.raterReceivedStreamError()
        tracker.setPlayTimes(500L, 60L)
        tracker.sessionStopped(200L)

        // setPlayTimes(500, 60) gave a total of 500 and 60 for the session; this second start is
        // expected to clear only the 60.
        tracker.sessionStarted(300L)

        assertEquals(2, tracker.sessionsCount)
        assertEquals(300L, tracker.sessionStartedTimestamp)
        assertEquals(0L, tracker.lastExitedAppTimestamp)
        assertEquals(0L, tracker.sessionPlayTime)
        assertEquals(500L, tracker.totalPlayTime)
        assertEquals(0, tracker.raterSuccessfulPlayCount)
        assertFalse(tracker.hasRaterReceivedStreamError())
    }

    @Test
    fun anUnsetZappingCounterStartsFromTheSuccessfulPlays() {
        val tracker = AppUsageTrackerModuleImpl(RuntimeEnvironment.getApplication())
        repeat(4) { tracker.incrementRaterSuccessfulPlayCount() }

        // With 4 successful plays and no stored zapping value, two increments give 4 + 2 = 6.
        tracker.incrementSmartphoneZappingCounter()
        tracker.incrementSmartphoneZappingCounter()

        assertEquals(6L, tracker.smartphoneZappingCounter)
    }
}
