/*
 * Checks that Timer fires its callback once after its delay, that pause keeps the time left and
 * resume waits only for that remainder, and that cancel stops a paused timer from firing after
 * resume. Time moves forward only by idling Robolectric's main looper.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimerTest {

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pausedTimerFiresOnceAfterTheRemainingTimeOfResume() {
        var fired = 0
        val timer = Timer(5000L) { fired++ }
        // 1200 of the 5000 ms pass before pause, leaving 3800 ms. After resume, 3700 ms is not
        // enough, and 100 more fires the callback.
        advance(1200)
        timer.pause()
        advance(10_000)
        assertEquals(0, fired)
        timer.resume()
        advance(3700)
        assertEquals(0, fired)
        advance(100)
        assertEquals(1, fired)

        val cancelled = Timer(1000L) { fired++ }
        cancelled.pause()
        cancelled.cancel()
        cancelled.resume()
        advance(5000)
        assertEquals(1, fired)
    }
}
