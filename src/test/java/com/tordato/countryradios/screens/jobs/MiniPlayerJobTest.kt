/*
 * Checks that the mini player's open button starts the full player. The started intent is read
 * from the application's shadow and its target class is compared. The player activity is then
 * built from that same intent, and its artwork view must be shown.
 */
package com.tordato.countryradios.screens.jobs

import android.view.View
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's mini player: its open button brings up the full player. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun theMiniPlayersOpenButtonBringsUpTheFullPlayer() {
        val main = ScreenJobs.startMain()
        main.findViewById<View>(R.id.mini_player)!!.findViewById<View>(R.id.ib_open_player)!!.performClick()
        // Robolectric records started activities instead of launching them; this takes the
        // recorded intent off that queue.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SlidingPlayerActivity::class.java.name, next.component!!.className)
        // Building from the recorded intent gives the player whatever extras the button put in it.
        val player = Robolectric.buildActivity(SlidingPlayerActivity::class.java, next).setup().get()
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(player.findViewById<View>(R.id.artwork_view)!!.isShown)
    }
}
