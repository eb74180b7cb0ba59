package com.tordato.countryradios.screens.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.countryradios.screens.jobs.describe
import com.tordato.countryradios.screens.jobs.tap
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The other version's short results page, which nothing routes to, in its pager over the search
 * screen: it lists what the search found, its show-more turns the pager to all of its kind, and a
 * tapped result is reported back as on the built page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SearchResultFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun thePageListsTheSearchsResultsShowMoreTurnsThePagerAndATapIsReported() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.dynamic_header)
        val search = fragment<SearchFragment>(main)!!
        search.binding.dynamicHeader.editText.setText("Nile")
        idle(8_000) { StartDriver.texts(search.requireView()).contains("Nile Hits FM") }

        val navHost = search.requireParentFragment()
        val pager = SearchPagerFragment()
        navHost.childFragmentManager.beginTransaction().add(navHost.requireView().id, pager).commitNow()
        fun page(contentType: Int) = pager.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>()
            .firstOrNull { it.requireArguments().getInt(SearchResultFragment.ARG_CONTENT_TYPE) == contentType }
        idle(5_000) { page(1)?.view != null && page(2)?.view != null }
        val stations = page(1)!!.requireView()
        val stationsList = stations.findViewById<RecyclerView>(R.id.results_short_list)!!
        row(stationsList, "Nile Hits FM")
        row(page(2)!!.requireView().findViewById(R.id.results_short_list)!!, "Nile Stories")
        assertTrue(stations.describe(), !StartDriver.texts(stations).contains("Cairo Talk Radio"))

        stations.findViewById<View>(R.id.show_more_results)!!.performClick()
        assertEquals(1, pager.viewPager!!.currentItem)

        row(stationsList, "Nile Hits FM").performClick()
        idle(5_000) { ScreenJobs.catalogue!!.receivedSearchFeedback().any { it.get("clicked_object_id").asLong == 101L } }
        assertTrue(ScreenJobs.catalogue!!.receivedSearchFeedback().any { it.get("clicked_object_id").asLong == 101L })
    }
}
