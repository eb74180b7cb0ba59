package com.tordato.countryradios.screens.stations

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.ituner.repositories.SessionMappingUtils
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioListDetail
import com.garlano.mytuner.dataprovider.db.greendao.RadioList
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.databinding.CrFragmentStationsBinding
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.countryradios.screens.jobs.describe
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
import org.robolectric.android.controller.ActivityController

/**
 * The other version's stations screen, which nothing routes to, opened over the main screen: its
 * spinner offers the country's regions, a region shows its stations and the region picked is kept;
 * the header's switch turns the list into rows, whose star keeps a station as a favourite. The
 * legacy stations screen names its region and keeps its count when shown again.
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

    /** The legacy stations screen, whose regions are the station lists: one holds two stations. */
    private fun showTheLegacyStationsScreen(): Pair<ActivityController<AppCompatActivity>, com.tordato.countryradios.fragments.StationsFragment> {
        ScreenJobs.startMain()
        val database = ObfuscatedApplicationBase.instance.database
        database.radioListDao.insertOrReplace(RadioList().apply { id = 1L; name = "Cairo"; sortOrder = 1 })
        for ((rank, radio) in listOf(101L, 102L).withIndex()) {
            database.radioListDetailDao.insert(GDAORadioListDetail().apply { setRadio(radio); setRadio_list(1L); setRank(rank + 1L) })
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val stations = com.tordato.countryradios.fragments.StationsFragment.newInstance(0)
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, stations).commitNow()
        return screen to stations
    }

    @Test
    fun theLegacyStationsScreenNamesItsRegion() {
        val (_, stations) = showTheLegacyStationsScreen()
        val spinner = stations.requireView().findViewById<View>(R.id.radio_list_spinner)!!
        idle(5_000) { StartDriver.texts(spinner).contains("Cairo") }
        assertTrue(stations.requireView().describe(), StartDriver.texts(spinner).contains("Cairo"))
    }

    @Test
    fun theLegacyStationsScreenKeepsItsCountWhenShownAgain() {
        val (screen, stations) = showTheLegacyStationsScreen()
        val list = stations.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        idle(5_000) { list.adapter!!.itemCount > 0 }
        idle(1_000)
        assertEquals(2, list.adapter!!.itemCount)

        // The user leaves the screen and comes back: it loads its regions and stations again.
        screen.pause().stop().restart().resume()
        idle(1_000)
        assertEquals(2, list.adapter!!.itemCount)
    }
}
