/*
 * Exercises favourites end to end on the main screen. startAndStar switches the home tab to list
 * mode, where rows carry a star button, stars each named station, then moves to the favourites
 * tab. One test unstars a station there and waits for it to leave the list. The other long-presses
 * a row and checks that the reorder screen lists both favourites.
 */
package com.tordato.countryradios.screens.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.home.favorites.HomeFavoritesFragment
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

/** Favourites as a user keeps them: starred in a list, shown in their tab, unstarred, reordered. */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    /** Starts the app in list mode (the rows carry a star) and stars the home tab's stations named. */
    private fun startAndStar(vararg names: String): MainActivity {
        val main = ScreenJobs.startMain()
        // The app starts in grid mode, as HomeJobsTest asserts, so one tap on this toggle gives
        // the list whose rows hold the favourite button.
        main.tap(R.id.ib_listing_type_grid)
        val list = fragment<HomeTabItemFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        // Each star is followed by idle so the click's work settles before the next row is found.
        // row itself waits up to five seconds for the name to appear.
        names.forEach { row(list, it).findViewById<View>(R.id.ib_icon_fav)!!.performClick(); idle() }
        main.tap(R.id.tab_favorites)
        return main
    }

    @Test
    fun aStationStarredInTheListShowsInTheFavouritesTabAndLeavesItWhenUnstarred() {
        val main = startAndStar("Nile Hits FM")
        val favourites = fragment<HomeFavoritesFragment>(main)!!
        val list = favourites.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        row(list, "Nile Hits FM").findViewById<View>(R.id.ib_icon_fav)!!.performClick()
        // The wait stops as soon as the name is gone, so a quick removal ends it early. The
        // assertion after it catches a name that never left.
        idle(3_000) { !StartDriver.texts(favourites.requireView()).contains("Nile Hits FM") }
        assertFalse(StartDriver.texts(favourites.requireView()).contains("Nile Hits FM"))
    }

    @Test
    fun aLongPressOnAFavouriteOpensTheReorderScreenWithTheFavourites() {
        val main = startAndStar("Nile Hits FM", "Cairo Talk Radio")
        val list = fragment<HomeFavoritesFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        // A long press on a favourite row is what opens the reorder screen.
        row(list, "Cairo Talk Radio").performLongClick()
        // There are two waits: first for the reorder fragment to be added, then for its list to
        // show a favourite.
        idle(3_000) { fragment<ReorderFavoritesFragment>(main) != null }
        val reorder = fragment<ReorderFavoritesFragment>(main)!!
        idle(3_000) { StartDriver.texts(reorder.requireView()).contains("Cairo Talk Radio") }
        // On failure, the message is the reorder screen's view tree, showing what it actually
        // held.
        assertTrue(reorder.requireView().describe(), StartDriver.texts(reorder.requireView()).containsAll(listOf("Nile Hits FM", "Cairo Talk Radio")))
    }
}
