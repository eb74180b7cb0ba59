package com.tordato.countryradios.screens.stations

import android.view.View
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.ituner.repositories.SessionMappingUtils
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.databinding.CrFragmentStationsBinding
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other version's stations screen, which nothing routes to, opened over the main screen: its
 * spinner offers the country's regions, a region shows its stations and the region picked is kept;
 * the header's switch turns the list into rows, whose star keeps a station as a favourite.
 */
@RunWith(RobolectricTestRunner::class)
class StationsFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun theSpinnersRegionShowsItsStationsAndIsKeptAndARowsStarKeepsAFavourite() {
        val main = ScreenJobs.startMain()
        val screen = StationsFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = CrFragmentStationsBinding.bind(screen.requireView())

        // The regions by name; none stored yet, so the first one's stations.
        idle(5_000) { binding.regionSpinner.count == 2 }
        assertEquals("Cairo", (binding.regionSpinner.getItemAtPosition(1) as com.garlano.ituner.repositories.model.RegionData).name)
        row(binding.rvRadiosList, "Alexandria Classic")

        binding.regionSpinner.setSelection(1)
        row(binding.rvRadiosList, "Nile Hits FM")
        assertFalse(StartDriver.texts(binding.rvRadiosList).contains("Alexandria Classic"))
        assertEquals(1L, PreferencesHelpers.getLongSetting(main, R.string.pref_key_cr_current_radio_list, 0))

        screen.requireView().findViewById<View>(R.id.ib_listing_type_grid)!!.performClick()
        idle(3_000) { row(binding.rvRadiosList, "Nile Hits FM").findViewById<View>(R.id.ib_icon_fav) != null }
        assertFalse(PreferencesHelpers.getBooleanSetting(main, R.string.pref_key_best_list_is_grid, true))
        row(binding.rvRadiosList, "Nile Hits FM").findViewById<View>(R.id.ib_icon_fav)!!.performClick()
        idle(3_000) { SessionMappingUtils.isFavoriteMapping(RadioId(101)) }
        assertTrue(SessionMappingUtils.isFavoriteMapping(RadioId(101)))
    }
}
