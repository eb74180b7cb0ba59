package com.tordato.countryradios.analytics

import android.widget.LinearLayout
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.tap
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment
import com.tordato.countryradios.screens.podcasts.PodcastsFragment
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The analytics events of an episode's insights, from the program's start to its tracker. */
@RunWith(RobolectricTestRunner::class)
class EpisodeAnalyticsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun aChapterTapInAnEpisodesInsightsReachesTheAnalyticsTracker() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.tab_podcasts)
        val podcasts = fragment<PodcastsFragment>(main)!!
        ScreenJobs.row(podcasts.requireView().findViewById(R.id.rv_podcasts)!!, "Nile Stories").performClick()
        idle(5_000) { fragment<PodcastDetailFragment>(main)?.adapter?.itemCount ?: 0 > 1 }
        ScreenJobs.row(fragment<PodcastDetailFragment>(main)!!.requireView().findViewById(R.id.rv_episodes)!!, "The first bridge").performClick()
        fun chapters() = fragment<PodcastEpisodeDetailFragment>(main)?.view?.findViewById<LinearLayout>(R.id.section_chapters)
        idle(5_000) { (chapters()?.childCount ?: 0) > 0 }
        // The catalogue's chapter "Opening": its tap goes through the application's dispatcher to
        // FirebaseAnalyticsTracker, which logs it under its name (the stand-in writes it to the log).
        chapters()!!.getChildAt(0).performClick()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("CLICKED_EPISODE_CHAPTER ") })
    }
}
