package com.tordato.countryradios.screens.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.google.android.material.tabs.TabLayout
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsFragment
import com.tordato.countryradios.screens.favoritesrecents.RecentsFragment
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Favourites as a user keeps them (starred in a list, shown in their tab, unstarred, reordered), and the
 * recents beside them on the favourites screen.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    /** Starts the app in list mode (the rows carry a star) and stars the home tab's stations named. */
    private fun startAndStar(vararg names: String): MainActivity {
        val main = ScreenJobs.startMain()
        main.tap(R.id.ib_listing_type_grid)
        val list = fragment<HomeTabItemFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        names.forEach { row(list, it).findViewById<View>(R.id.ib_icon_fav)!!.performClick(); idle() }
        main.tap(R.id.tab_favorites)
        return main
    }

    /** The favourites screen's first tab, once its list is shown. */
    private fun favourites(main: MainActivity): FavoritesFragment {
        idle(3_000) { fragment<FavoritesFragment>(main)?.view != null }
        return fragment<FavoritesFragment>(main)!!
    }

    @Test
    fun aStationStarredInTheListShowsInTheFavouritesTabAndLeavesItWhenUnstarred() {
        val main = startAndStar("Nile Hits FM")
        val favourites = favourites(main)
        val list = favourites.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        row(list, "Nile Hits FM").findViewById<View>(R.id.ib_icon_fav)!!.performClick()
        idle(3_000) { !StartDriver.texts(favourites.requireView()).contains("Nile Hits FM") }
        assertFalse(StartDriver.texts(favourites.requireView()).contains("Nile Hits FM"))
    }

    @Test
    fun theFavouritesTabFollowsTheGridSettingChangedElsewhere() {
        val main = startAndStar("Nile Hits FM")
        val favourites = favourites(main)
        row(favourites.requireView().findViewById<RecyclerView>(R.id.rv_list)!!, "Nile Hits FM")
        assertFalse(favourites.listAdapter.isGridModeEnabled)
        // As another screen's grid switch does: the setting stored, then the change announced.
        _COROUTINE.a.B(main, R.string.pref_key_best_list_is_grid, true)
        EventsHelper.sendEvent(main, "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED")
        idle(3_000) { favourites.listAdapter.isGridModeEnabled }
        assertTrue(favourites.listAdapter.isGridModeEnabled)
    }

    @Test
    fun aLongPressOnAFavouriteOpensTheReorderScreenWithTheFavourites() {
        val main = startAndStar("Nile Hits FM", "Cairo Talk Radio")
        val list = favourites(main).requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        row(list, "Cairo Talk Radio").performLongClick()
        idle(3_000) { fragment<ReorderFavoritesFragment>(main) != null }
        val reorder = fragment<ReorderFavoritesFragment>(main)!!
        idle(3_000) { StartDriver.texts(reorder.requireView()).contains("Cairo Talk Radio") }
        assertTrue(reorder.requireView().describe(), StartDriver.texts(reorder.requireView()).containsAll(listOf("Nile Hits FM", "Cairo Talk Radio")))
    }

    @Test
    fun theReorderScreenLoadingFewerFavouritesShowsOnlyThose() {
        val main = startAndStar("Nile Hits FM", "Cairo Talk Radio")
        row(favourites(main).requireView().findViewById<RecyclerView>(R.id.rv_list)!!, "Cairo Talk Radio").performLongClick()
        idle(3_000) { fragment<ReorderFavoritesFragment>(main) != null }
        val reorder = fragment<ReorderFavoritesFragment>(main)!!
        val rows = reorder.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        idle(3_000) { rows.childCount == 2 }
        // One favourite is gone when the screen loads them again.
        val app = ObfuscatedApplicationBase.instance
        val nile = UserSelectedEntityQueries.getAllFavorites(app.database).map { it.selectable }.first { it.title == "Nile Hits FM" }
        UserSelectedEntityQueries.deleteFavoriteAndSync(app, app.database, nile)
        reorder.viewModelDelegate.value.fetchFavorites()
        idle(1_000)
        val shown = (0 until rows.childCount).flatMap { StartDriver.texts(rows.getChildAt(it)) }
        assertTrue(rows.describe(), shown.contains("Cairo Talk Radio") && !shown.contains("Nile Hits FM"))
    }

    @Test
    fun aStationPlayedFromTheHomeTabShowsInTheRecentsTab() {
        val main = ScreenJobs.startMain()
        val list = fragment<HomeTabItemFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        row(list, "Cairo Talk Radio").performClick()
        idle(5_000) { UserSelectedEntityQueries.getAllRecent(ObfuscatedApplicationBase.instance.database).isNotEmpty() }
        main.tap(R.id.tab_favorites)
        idle(3_000) { fragment<FavoritesRecentsFragment>(main)?.view != null }
        ScreenJobs.views(fragment<FavoritesRecentsFragment>(main)!!.requireView()).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        idle(5_000) { fragment<RecentsFragment>(main)?.view?.let { StartDriver.texts(it).contains("Cairo Talk Radio") } == true }
        val recents = fragment<RecentsFragment>(main)!!.requireView()
        assertTrue(recents.describe(), StartDriver.texts(recents).contains("Cairo Talk Radio"))
    }
}
