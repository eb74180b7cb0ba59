package com.tordato.countryradios.screens.jobs

import android.support.v4.media.session.PlaybackStateCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment
import com.tordato.countryradios.screens.podcasts.PodcastsFragment
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The podcasts tab and a podcast's detail with its episodes, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class PodcastJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun thePodcastsTabListsTheCountrysPodcastsAndATapOpensItsEpisodes() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.tab_podcasts)
        val podcasts = fragment<PodcastsFragment>(main)!!
        idle(5_000) { StartDriver.texts(podcasts.requireView()).contains("Nile Stories") }
        assertTrue(podcasts.requireView().describe() + podcasts.podcastsViewModel.podcasts.value, StartDriver.texts(podcasts.requireView()).contains("Desert Science"))

        val list = podcasts.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_podcasts)!!
        ScreenJobs.row(list, "Nile Stories").performClick()
        idle(5_000) { fragment<PodcastDetailFragment>(main)?.adapter?.itemCount ?: 0 > 1 }
        val detail = fragment<PodcastDetailFragment>(main)!!
        assertTrue(StartDriver.texts(detail.requireView()).contains("The first bridge"))
    }

    @Test
    fun backFromAPodcastTheTabListsThePodcastsAgain() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.tab_podcasts)
        val podcasts = fragment<PodcastsFragment>(main)!!
        val list = podcasts.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_podcasts)!!
        ScreenJobs.row(list, "Nile Stories").performClick()
        idle(5_000) { fragment<PodcastDetailFragment>(main)?.view != null }
        val detail = fragment<PodcastDetailFragment>(main)!!
        main.onBackPressedDispatcher.onBackPressed()
        // The tab's new view observes the podcasts again (its cleanup cleared `observing`).
        idle(5_000) { podcasts.view?.let { "Nile Stories" in StartDriver.texts(it) } == true }
        assertTrue(main.window.decorView.describe(), podcasts.view != null && "Nile Stories" in StartDriver.texts(podcasts.requireView()))
        // The detail's view went with its adapter (its ads released).
        assertTrue(detail.adapter == null)
    }

    @Test
    fun anEpisodeWithATranscriptOpensItsDetailWithTheInsights() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.tab_podcasts)
        val podcasts = fragment<PodcastsFragment>(main)!!
        val list = podcasts.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_podcasts)!!
        ScreenJobs.row(list, "Nile Stories").performClick()
        idle(5_000) { fragment<PodcastDetailFragment>(main)?.adapter?.itemCount ?: 0 > 1 }
        val episodes = fragment<PodcastDetailFragment>(main)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_episodes)!!
        ScreenJobs.row(episodes, "The first bridge").performClick()
        idle(5_000) { fragment<PodcastEpisodeDetailFragment>(main)?.view?.let { "Water finds a way." in StartDriver.texts(it).toString() } == true }
        val detail = fragment<PodcastEpisodeDetailFragment>(main)
        assertTrue(main.window.decorView.describe(), detail != null && "Water finds a way." in StartDriver.texts(detail.requireView()).toString())
    }

    @Test
    fun twoPodcastsTappedInTurnOpenInTurn() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.tab_podcasts)
        val podcasts = fragment<PodcastsFragment>(main)!!
        val list = podcasts.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_podcasts)!!
        val first = ScreenJobs.row(list, "Nile Stories")
        val second = ScreenJobs.row(list, "Desert Science")
        // Both taps land before the main thread hands on the first: each opens its podcast.
        first.performClick()
        second.performClick()
        idle(5_000) { fragment<PodcastDetailFragment>(main)?.podcast?.title == "Desert Science" }
        main.onBackPressedDispatcher.onBackPressed()
        idle(5_000) { fragment<PodcastDetailFragment>(main)?.podcast?.title == "Nile Stories" }
        assertEquals(main.window.decorView.describe(), "Nile Stories", fragment<PodcastDetailFragment>(main)?.podcast?.title)
    }

    @Test
    fun theLegacyPodcastsTabListsThePodcastsOnceWhenShownAgain() {
        ScreenJobs.startMain()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val tab = com.tordato.countryradios.fragments.PodcastsFragment.newInstance("EG", 0)
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        idle(5_000) { list.adapter!!.itemCount > 0 }
        val count = list.adapter!!.itemCount
        assertTrue(count > 0)

        // The user leaves the screen and comes back: the tab loads its podcasts again.
        screen.pause().stop().restart().resume()
        idle(1_000)
        assertEquals(count, list.adapter!!.itemCount)
    }
}
