package com.tordato.countryradios.screens.jobs

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.notifications.AppNotificationsAlarmReceiver
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.countryradios.screens.world.WorldPlayablesFragment
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The suggestions alarm (that the start schedules) shows four of the stations the user keeps. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    private fun star(list: RecyclerView, name: String) {
        row(list, name).findViewById<View>(R.id.ib_icon_fav)!!.performClick()
        idle()
    }

    @Test
    fun theSuggestionsNotificationNamesFourFavourites() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.ib_listing_type_grid)
        val home = fragment<HomeTabItemFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        val egypt = listOf("Nile Hits FM", "Cairo Talk Radio", "Alexandria Classic")
        egypt.forEach { star(home, it) }
        // The country has three stations: the fourth, a Portuguese one, is starred in the world tab.
        main.tap(R.id.tab_world)
        val world = fragment<WorldPlayablesFragment>(main)!!
        idle(5_000) { "Lisboa Jazz" in StartDriver.texts(world.requireView()) }
        star(world.requireView().findViewById(R.id.rv_list)!!, "Lisboa Jazz")

        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(app, AppNotificationsAlarmReceiver::class.java).setAction("com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idle(10_000) { notifications.getNotification(1110) != null }
        // The four stations' cells, as the notification's expanded view shows them.
        val shown = notifications.getNotification(1110)!!.bigContentView.apply(app, FrameLayout(app))
        val text = StartDriver.texts(shown).toString()
        assertTrue(text, (egypt + "Lisboa Jazz").all { it in text })
    }
}
