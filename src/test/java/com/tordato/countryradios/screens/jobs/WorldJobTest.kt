/*
 * Drives the main screen's world tab against the catalogue server that the companion starts once
 * for the class. It waits for any of four known station names to show in the world list. It then
 * opens the by-country list and taps Portugal. Finally it checks that the filtered list holds
 * Lisboa Jazz but not Nile Hits FM. Each idle call that takes a condition waits for it, up to the
 * given milliseconds, before the matching assertion runs.
 */
package com.tordato.countryradios.screens.jobs

import android.support.v4.media.session.PlaybackStateCompat
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.world.WorldPlayablesFragment
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The world tab: the world's top stations; a country of its stations by country lists its radios. */
@RunWith(RobolectricTestRunner::class)
class WorldJobTest {
    /**
     * The catalogue server starts before all tests and stops after them, so every test in the
     * class reads the same address.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun theWorldTabListsTheTopStations() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.tab_world)
        val world = fragment<WorldPlayablesFragment>(main)!!
        val names = listOf("Nile Hits FM", "Cairo Talk Radio", "Alexandria Classic", "Lisboa Jazz")
        // Only one of the four names has to appear, both for the wait and for the assertion below,
        // so the test does not depend on which top stations the list holds.
        idle(5_000) { StartDriver.texts(world.requireView()).any { it in names } }
        val shown = StartDriver.texts(world.requireView()).filter { it in names }
        // The view's description serves as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(world.requireView().describe(), shown.isNotEmpty())

        // The tab's category list holds no category (WorldCategoryAdapter's list is empty): its
        // tap callback opens the stations by country.
        androidx.compose.runtime.h2(world, 28).invoke(com.tordato.countryradios.screens.world.WorldCategory.TOP_BY_COUNTRY)
        // Lets the change made by the tap callback settle first; fragment() yields null until the
        // by-country fragment is added, and the !! would then throw.
        idle()
        val countries = fragment<WorldPlayablesByCountryFragment>(main)!!.binding.rvList
        // row() finds the list row by its text, and the click opens the list filtered to that
        // country.
        ScreenJobs.row(countries, "Portugal").performClick()
        idle()
        val radios = fragment<WorldPlayablesFilterListFragment>(main)!!.requireView()
        idle(5_000) { "Lisboa Jazz" in StartDriver.texts(radios) }
        assertTrue(radios.describe(), "Lisboa Jazz" in StartDriver.texts(radios))
        // This negative check shows that the list is filtered: Nile Hits FM is one of the
        // top-station names above.
        assertFalse(radios.describe(), "Nile Hits FM" in StartDriver.texts(radios))
    }
}
