package com.tordato.countryradios.notifications.recentcontent

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.tap
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.remoteconfig.RemoteConfigServer

/** The suggestions alarm, delivered to its receiver, posts the notification in the positions the remote config names. */
@RunWith(RobolectricTestRunner::class)
class RecentContentAlarmReceiverTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            ScreenJobs.startCatalogue()
            RemoteConfigServer.publish(mapOf("NOTIF_WIDGET_ITEMS" to
                """{"schedule_delay": 0, "pos_1": "top", "pos_2": "favorite", "pos_3": "top", "pos_4": "top"}"""))
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }

        @AfterClass @JvmStatic
        fun stop() {
            RemoteConfigServer.clear()
            FirebaseRemoteConfig.getInstance().reset()
            ScreenJobs.stopCatalogue()
        }
    }

    @Test
    fun theAlarmPostsTheTopStationsWithTheFavouriteSecond() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.ib_listing_type_grid)
        val home = ScreenJobs.fragment<HomeTabItemFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        ScreenJobs.row(home, "Alexandria Classic").findViewById<View>(R.id.ib_icon_fav)!!.performClick()
        idle()

        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(app, RecentContentAlarmReceiver::class.java).setAction("com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idle(10_000) { notifications.getNotification(1110) != null }
        // The four cells of the expanded view: a top station, the favourite, then the next top stations.
        val shown = StartDriver.texts(notifications.getNotification(1110)!!.bigContentView.apply(app, FrameLayout(app)))
        assertEquals(listOf("Nile Hits FM", "Alexandria Classic", "Lisboa Jazz", "Cairo Talk Radio"), shown.takeLast(4))
    }
}
