package com.tordato.countryradios.screens.jobs

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home screen's jobs as a user reaches them from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun homeTabsShowTheCountryTopsInAGridThatTheHeaderSwitchesToAList() {
        val main = ScreenJobs.startMain()
        val page = fragment<HomeTabItemFragment>(main)!!
        val adapter = page.itemsAdapter!!
        assertTrue(adapter.itemCount > 0)
        assertTrue(adapter.isGridModeEnabled)
        assertTrue(StartDriver.texts(main.window.decorView).contains("Nile Hits FM"))

        main.window.decorView.findViewById<View>(R.id.ib_listing_type_grid)!!.performClick()
        idle()
        assertFalse(adapter.isGridModeEnabled)
    }

    @Test
    fun theOtherHomeTabListsAFavouriteOnceWhenShownAgain() {
        ScreenJobs.startMain()
        val app = ObfuscatedApplicationBase.instance
        UserSelectedEntityQueries.createFavoriteAndSync(app, app.database, Radio.get(app.database, 101L)!!)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val tab = com.tordato.countryradios.fragments.HomeTabItemFragment.newInstance("FAVORITES")
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        idle(3_000) { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)

        // The user leaves the screen and comes back: the tab loads its favourites again.
        screen.pause().resume()
        idle(1_000)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
