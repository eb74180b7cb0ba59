package com.obrazo.sdk.speedtestvideo

import android.os.Looper
import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener
import com.obrazo.sdk.shortformvideo.player.ShortFormVideoPlayerBridge
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimerTest {

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pausedTimerFiresOnceAfterTheRemainingTimeOfResume() {
        var fired = 0
        val timer = Timer(5000L) { fired++ }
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

    @Test
    fun thePagesCurrentSecondReachesThePlayersListeners() {
        val player = WebViewShortFormVideoPlayer(RuntimeEnvironment.getApplication())
        val seconds = mutableListOf<Double>()
        player.listeners.add(object : ShortFormVideoPlayerListener {
            override fun onReady() {}
            override fun onVideoDuration(duration: Double) {}
            override fun onCurrentSecond(second: Double) { seconds += second }
            override fun onError() {}
        })
        val bridge = shadowOf(player).getJavascriptInterface("AndroidBridge") as ShortFormVideoPlayerBridge
        bridge.onCurrentSecond(12.5)
        advance(0)
        assertEquals(listOf(12.5), seconds)
    }
}
