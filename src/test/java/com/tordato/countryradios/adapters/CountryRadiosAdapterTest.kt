/*
 * Checks the order two list adapters show their items in. StationsAdapter lists radios by
 * catalogue rank whatever order they are added in. HomeTabItemAdapter, in favourites mode, lists
 * favourites by timestamp, newest first. The radios come from DatabaseManager.initialize running
 * against a plain Application.
 */
package com.tordato.countryradios.adapters

import android.app.Application
import com.garlano.ituner.navigation.entities.FavoriteEntityItem
import com.garlano.mytuner.dataprovider.db.DatabaseManager
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryRadiosAdapterTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun stationsListByCatalogueRankAndFavouritesTabNewestFirst() {
        val session = DatabaseManager.initialize(context)
        val byRank = Radio.getTopForCountry(session, 1L, -1)
        val stations = StationsAdapter(context, 6)
        // Adding the radios in reverse shows that the adapter sorts by rank rather than keeping
        // insertion order.
        stations.addItems(byRank.reversed())
        assertEquals(byRank.map { it.title }, (0 until stations.itemCount).map { stations.getItem(it).getTitle(context).toString() })

        val favourites = HomeTabItemAdapter(context, 6)
        favourites.setContentType(FavoriteEntityItem.TYPE_FAVORITES)
        // Timestamps 100, 300 and 200 are added in that order and are expected to list as 300,
        // 200, 100.
        favourites.addItems(listOf(100L, 300L, 200L).map {
            FavoriteEntityItem(Podcast(it, "Podcast $it", null, "Artist", ""), FavoriteEntityItem.TYPE_FAVORITES, it)
        })
        assertEquals(listOf(300L, 200L, 100L), (0 until favourites.itemCount).map { (favourites.getItem(it) as FavoriteEntityItem).timestamp })
    }
}
