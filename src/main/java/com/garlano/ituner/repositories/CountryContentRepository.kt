package com.garlano.ituner.repositories

import androidx.appcompat.app.h0
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.model.RegionData
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.mytuner.dataprovider.db.objects.Radio

/** The stations of the catalogue database: the top ones, by id, and the ones near the user. */
class CountryContentRepository(private val getLocation: GetLastLocationAny) {

    private val database get() = ObfuscatedApplicationBase.instance.database

    fun getTopStations(limit: Int): List<Radio> = Radio.getTop(database, limit)

    /** The stations the database holds for these ids, by id; unknown ids are absent. */
    fun getStationsWithIds(ids: List<Long>): Map<Long, Radio> = Radio.getAllForIds(database, ids)

    /** The stations closest to the user's last location; none while no location is known. */
    fun getNearMeStations(): List<Radio> {
        val location = getLocation() ?: return emptyList()
        return Radio.getClosest(database, location, NEAR_ME_LIMIT)
    }

    /** Whether the app's country lists its stations by region (the stations repository `h0`). */
    fun hasStationsByRegions(): Boolean = h0(getLocation).x()

    /** The app's country's regions that hold visible stations, by name. */
    fun getStationRegions(): List<RegionData> =
        h0(getLocation).e().map { RegionData(it.radioId, it.title, it.lastUpdated) }

    /** The stations of the region [regionId], at most [limit] (-1: all). */
    fun getStationsFromRegion(regionId: Long, limit: Int): List<Radio> = h0.p(limit, regionId)

    companion object {
        /** As many stations as the home tab's nearby list shows. */
        const val NEAR_ME_LIMIT = 60
    }
}
