package com.tordato.countryradios.screens.jobs

import android.support.v4.media.session.PlaybackStateCompat
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.world.WorldPlayablesFragment
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment
import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreFragment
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

/** The world tab: the world's top stations; its cells open the stations by country and by genre, whose rows list their radios. */
@RunWith(RobolectricTestRunner::class)
class WorldJobTest {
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
        idle(5_000) { StartDriver.texts(world.requireView()).any { it in names } }
        val shown = StartDriver.texts(world.requireView()).filter { it in names }
        assertTrue(world.requireView().describe(), shown.isNotEmpty())

        // The tab's cells: by country, a country's radios; by genre, a genre's radios.
        cell(world, "By country")
        val countries = fragment<WorldPlayablesByCountryFragment>(main)!!.binding.rvList
        radios(main, ScreenJobs.row(countries, "Portugal"), "Lisboa Jazz", "Nile Hits FM")
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        cell(fragment<WorldPlayablesFragment>(main)!!, "By genre")
        val genres = fragment<WorldPlayablesByGenreFragment>(main)!!.binding.listView as RecyclerView
        radios(main, ScreenJobs.row(genres, "Pop"), "Nile Hits FM", "Lisboa Jazz")
    }

    private fun cell(world: WorldPlayablesFragment, title: String) {
        ScreenJobs.row(world.binding.rvList, title).performClick()
        idle()
    }

    /** Taps [row]: the filter list shows [shown] and not [other]. */
    private fun radios(main: MainActivity, row: android.view.View, shown: String, other: String) {
        row.performClick()
        idle()
        val radios = fragment<WorldPlayablesFilterListFragment>(main)!!.requireView()
        idle(5_000) { shown in StartDriver.texts(radios) }
        assertTrue(radios.describe(), shown in StartDriver.texts(radios))
        assertFalse(radios.describe(), other in StartDriver.texts(radios))
    }
}
