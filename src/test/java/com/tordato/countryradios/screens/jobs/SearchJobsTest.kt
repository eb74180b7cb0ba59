/*
 * Drives search from the home header. searchNile opens the search screen, checks that the box has
 * focus, types "Nile" and waits until a station and a podcast are shown. results picks the short
 * results fragment for one content type by its argument. One test taps the first station found and
 * reads the feedback the catalogue server received; the other opens the full list of podcasts
 * found. The class runs at a fixed 360 by 800 dp screen.
 */
package com.tordato.countryradios.screens.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.fragments.SearchResultsFullFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragments
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.search.SearchFragment
import com.tordato.countryradios.screens.search.SearchResultsFragment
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

/** The search screen from the home header: stations and podcasts found, a result's tap reported. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SearchJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    /** The search screen opened from the home header, "Nile" typed in its box, once it shows what it found. */
    private fun searchNile(): Pair<MainActivity, SearchFragment> {
        val main = ScreenJobs.startMain()
        main.tap(R.id.dynamic_header)
        val search = fragment<SearchFragment>(main)!!
        val box = search.binding.dynamicHeader.editText
        // The header tap must leave the box focused, as a user types straight into it.
        assertTrue(box.hasFocus())
        box.setText("Nile")
        // Allows up to eight seconds for both kinds of result to arrive and show.
        idle(8_000) { StartDriver.texts(search.requireView()).containsAll(listOf("Nile Hits FM", "Nile Stories")) }
        return main to search
    }

    /** The short list of the results of one kind (1 stations, 2 podcasts). */
    private fun results(main: MainActivity, contentType: Int) = fragments(main.supportFragmentManager)
        .filterIsInstance<SearchResultsFragment>().first { it.requireArguments().getInt("ARG_CONTENT_TYPE") == contentType }

    @Test
    fun aTypedQueryListsTheStationsAndPodcastsFoundAndATappedResultIsReportedBack() {
        val (main, search) = searchNile()
        val texts = StartDriver.texts(search.requireView())
        assertTrue(search.requireView().describe() + search.viewModel.exposedState.value, texts.containsAll(listOf("Nile Hits FM", "Nile Stories")))
        // Cairo Talk Radio does not contain "Nile", so its absence shows the results were filtered
        // by the query.
        assertTrue(!texts.contains("Cairo Talk Radio"))

        val list = results(main, 1).requireView().findViewById<RecyclerView>(R.id.results_short_list)!!
        // Clicks position 0 of the stations list; the feedback numbers results from 1, so this
        // comes back as 1.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits until the catalogue server has recorded feedback; single then also fails if more
        // than one feedback arrived.
        idle(5_000) { ScreenJobs.catalogue!!.receivedSearchFeedback().isNotEmpty() }
        val feedback = ScreenJobs.catalogue!!.receivedSearchFeedback().single()
        assertEquals(1, feedback.get("clicked_result_number").asInt)
        assertEquals(101L, feedback.get("clicked_object_id").asLong)
    }

    @Test
    fun showMoreUnderThePodcastsFoundListsThemAll() {
        val (main, _) = searchNile()
        // Show more sits under the podcasts short list (content type 2) and opens the full results
        // fragment.
        results(main, 2).requireView().findViewById<View>(R.id.show_more_results)!!.performClick()
        idle(3_000) { fragment<SearchResultsFullFragment>(main) != null }
        val all = fragment<SearchResultsFullFragment>(main)!!
        // The full list loads on its own, so the test waits again for the podcast title.
        idle(5_000) { StartDriver.texts(all.requireView()).contains("Nile Stories") }
        assertTrue(all.requireView().describe(), StartDriver.texts(all.requireView()).contains("Nile Stories"))
    }
}
