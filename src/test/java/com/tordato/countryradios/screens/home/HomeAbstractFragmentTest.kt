package com.tordato.countryradios.screens.home

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.garlano.ituner.repositories.hometabs.HomeTabPlayableInfo
import com.garlano.ituner.repositories.hometabs.HomeTabsResult
import com.tordato.countryradios.screens.home.favorites.HomeFavoritesFragment
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.search.SearchFragment
import com.tordato.countryradios.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other version's home, which nothing routes to, opened over the main screen: a tab for each
 * home tab the repository holds, each with the page of its kind, opening on the first tab that is
 * not the user's own favourites or recents; its header's search bar opens the search screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAbstractFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    /** A home of that version that keeps the user entity tabs. */
    class OtherHome : HomeAbstractFragment() {
        override val filterUserEntityTabs = false
        override val crashlyticsTabName = "other home"
    }

    private fun open(): Pair<com.tordato.countryradios.screens.main.MainActivity, OtherHome> {
        val main = ScreenJobs.startMain()
        ObfuscatedApplicationBase.instance.homeTabsRepository.cache = HomeTabsResult(listOf(
            HomeTabInfo("Favourites", "FAVORITES", emptyList()),
            HomeTabInfo("Top stations", "top_radios", listOf(HomeTabPlayableInfo.RadioData(101))),
            HomeTabInfo("Recents", "RECENTS", emptyList()),
        ), 1)
        val screen = OtherHome()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return main to screen
    }

    @Test
    fun theHeldTabsShowTheirPagesAndTheFirstTabNotTheUsersOwnOpens() {
        val (_, screen) = open()
        val tabs = screen.binding.crHomeTabs
        val pager = screen.binding.crHomeViewPager

        idle(5_000) { tabs.tabCount == 3 }
        assertEquals(listOf("Favourites", "Top stations", "Recents"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, pager.currentItem)
        idle(5_000) { StartDriver.texts(pager).contains("Nile Hits FM") }
        assertTrue(StartDriver.texts(pager).contains("Nile Hits FM"))
        assertTrue(ScreenJobs.fragments(screen.childFragmentManager).any { it is HomeTabItemFragment })

        pager.setCurrentItem(0, false)
        idle(3_000) { ScreenJobs.fragments(screen.childFragmentManager).any { it is HomeFavoritesFragment } }
        assertTrue(ScreenJobs.fragments(screen.childFragmentManager).any { it is HomeFavoritesFragment })
    }

    @Test
    fun theHeadersSearchBarOpensTheSearchScreen() {
        val (main, screen) = open()
        screen.binding.dynamicHeader.performClick()
        idle(3_000) { fragment<SearchFragment>(main) != null }
        assertNotNull(fragment<SearchFragment>(main))
    }
}
