/*
 * Puts the screens' listing data behind one class by passing each call straight to one of two
 * repositories: station queries go to the catalogue one, favourites and recents to the user one.
 */
package com.garlano.ituner.repositories

import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity

/** The content the screens list: the catalogue's stations and the user's favourites and recents. */
class AppContentRepository(
    private val countryContent: CountryContentRepository,
    private val userContent: UserContentRepository,
) {
    /**
     * A getter, so each read asks the user repository again and nothing is kept here.
     */
    val favorites: List<UserSelectedEntity> get() = userContent.getFavorites()

    val recents: List<UserSelectedEntity> get() = userContent.getRecents()

    fun getTopStations(limit: Int): List<Radio> = countryContent.getTopStations(limit)

    fun getStationsWithIds(ids: List<Long>): Map<Long, Radio> = countryContent.getStationsWithIds(ids)

    fun getNearMeStations(): List<Radio> = countryContent.getNearMeStations()
}
