package com.tordato.countryradios.screens.jobs

import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.countryradios.screens.regions.RegionsListFragment
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The locals tab: a country that lists its stations by region shows its regions, a region its stations; another country, near me. */
@RunWith(RobolectricTestRunner::class)
class LocalsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun theLocalsTabListsTheRegionsAndARegionOpensItsStations() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.tab_locals)
        idle(3_000) { fragment<RegionsListFragment>(main) != null }
        val regions = fragment<RegionsListFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.regions_list)!!
        row(regions, "Cairo").performClick()
        idle(3_000) { fragment<RegionDetailFragment>(main) != null }
        val detail = fragment<RegionDetailFragment>(main)!!
        row(detail.binding.rvRadiosList, "Nile Hits FM")
        assertFalse(StartDriver.texts(detail.requireView()).contains("Alexandria Classic"))

        // The user picks a country that lists no regions (the settings' default country): the
        // locals tab opens near me.
        com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers.setStringSetting(main, R.string.pref_key_default_country, "PT")
        main.tap(R.id.tab_world)
        main.tap(R.id.tab_locals)
        idle(3_000) { fragment<com.tordato.countryradios.screens.home.nearme.NearMeFragment>(main) != null }
        val nearMe = fragment<com.tordato.countryradios.screens.home.nearme.NearMeFragment>(main)!!
        // The stations near the location the start looked up (in Egypt, not the country picked).
        row(nearMe.binding!!.rvList, "Nile Hits FM")
    }
}
