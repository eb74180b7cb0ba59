package com.tordato.countryradios.screens.jobs

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.jobs.PlaybackJobTest
import com.garlano.ituner.media.service2.jobs.PlaybackJobs
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.playing
import com.garlano.ituner.media.service2.jobs.PlaybackJobs.waitFor
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.radios.egypt.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlarmManager
import standin.remoteconfig.RemoteConfigServer

/** The prompts that the remote config publishes for a session, as the main screen shows them at the start. */
class RemotePromptsJobTest : PlaybackJobTest() {
    /** Publishes [key] for a user outside the consent region (the main screen's resumed actions need no consent) who allows alarms. */
    private fun publish(key: String, json: String) {
        RemoteConfigServer.publish(mapOf(key to json))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        ConsentInformation.insideConsentRegion = false
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun unpublish() {
        RemoteConfigServer.clear()
        FirebaseRemoteConfig.getInstance().reset()
        ConsentInformation.insideConsentRegion = true
    }

    @Test
    fun theMarketingPopupShowsItsStationsAndATapPlaysOne() {
        publish("MARKETING_POPUP", """{"popups": [{"popupId": "try", "promotedFunction": "RADIOS", "sessionNums": [0, 1, 2, 3], """ +
            """"title": "Try these", "items": [{"id": 103}], "actionButtonText": "Locals", "actionTarget": "home", "enabled": true}]}""")
        val (main, service) = PlaybackJobs.start()
        fun popup() = main.supportFragmentManager.findFragmentByTag("MARKETING_POPUP") as DialogFragment?
        assertTrue(waitFor(5_000) { popup()?.dialog?.isShowing == true })
        val tiles = popup()!!.requireView().findViewById<RecyclerView>(R.id.rv_grid)!!
        // A tile is the station's picture, its name the picture's description.
        assertTrue(waitFor { tiles.findViewHolderForAdapterPosition(0) != null })
        val tile = tiles.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(ScreenJobs.views(tile).any { it.contentDescription == "Alexandria Classic" })
        tile.performClick()
        assertTrue(waitFor(20_000) { playing(service, RadioId(103).toKey()) })
        assertTrue(popup() == null)
    }

    @Test
    fun theMarketingPopupsButtonOpensTheTabItNames() {
        publish("MARKETING_POPUP", """{"popups": [{"popupId": "locals", "promotedFunction": "LOCALS", "sessionNums": [0, 1, 2, 3], """ +
            """"title": "Radios near you", "items": [], "actionButtonText": "Open", "actionTarget": "locals", "enabled": true}]}""")
        val main = ScreenJobs.startMain()
        fun popup() = main.supportFragmentManager.findFragmentByTag("MARKETING_POPUP") as DialogFragment?
        assertTrue(waitFor(5_000) { popup()?.dialog?.isShowing == true })
        popup()!!.requireView().findViewById<android.view.View>(R.id.btn_action)!!.performClick()
        val tabs = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!
        assertTrue(waitFor { tabs.selectedItemId == R.id.tab_locals })
    }
}
