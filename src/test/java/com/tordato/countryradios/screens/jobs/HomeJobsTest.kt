/*
 * Checks the home screen right after start. The current tab's adapter must have items, start in
 * grid mode and show a station from the catalogue. One tap on the header's listing button must
 * then turn grid mode off on that same adapter.
 */
package com.tordato.countryradios.screens.jobs

import android.view.View
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        // The adapter is kept across the tap, so the later check reads the same instance's mode.
        val adapter = page.itemsAdapter!!
        assertTrue(adapter.itemCount > 0)
        assertTrue(adapter.isGridModeEnabled)
        // The texts are collected from the whole window, not only the tab page.
        assertTrue(StartDriver.texts(main.window.decorView).contains("Nile Hits FM"))

        main.window.decorView.findViewById<View>(R.id.ib_listing_type_grid)!!.performClick()
        // A single idle lets the click take effect before the mode is read again.
        idle()
        assertFalse(adapter.isGridModeEnabled)
    }
}
