package com.tordato.countryradios.screens.world.bycountry

import androidx.lifecycle.MutableLiveData
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.common.adapters.simple.SimpleItemWithCount
import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreViewModel
import kotlin.coroutines.Continuation

/**
 * The world screens' loading blocks, chosen by [kind] (the view models launch it as a coroutine
 * block): 0 the countries shown in the list with their station counts
 * (WorldPlayablesByCountryViewModel), 1 the genres with their station counts
 * (WorldPlayablesByGenreViewModel). Each posts Loading to the view model's stations, then
 * Success with the SimpleItemWithCount rows by name, or Failure. Every other kind throws
 * UnsupportedOperationException naming itself until its caller's part writes its body.
 */
class SuspendDispatchLambda(
    private val target: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            0 -> load((target as WorldPlayablesByCountryViewModel).mutableStations, COUNTRIES)
            1 -> load((target as WorldPlayablesByGenreViewModel).mutableStations, GENRES)
            else -> throw UnsupportedOperationException("SuspendDispatchLambda kind $kind")
        }
        return Unit
    }

    private fun load(stations: MutableLiveData<Any?>, sql: String) {
        stations.postValue(LoadingState)
        try {
            val database = org.slf4j.helpers.h.p(io.bidmachine.media3.common.audio.b.w()).database
            val rows = ArrayList<SimpleItemWithCount>()
            database.rawQuery(sql, null).use { cursor ->
                while (cursor.moveToNext()) {
                    rows += SimpleItemWithCount(cursor.getLong(0), cursor.getString(1) ?: "", cursor.getLong(2))
                }
            }
            stations.postValue(Success(rows))
        } catch (t: Throwable) {
            stations.postValue(Failure(t))
        }
    }

    private companion object {
        const val COUNTRIES = "SELECT c.ID, c.NAME, COUNT(r.ID) FROM country c JOIN radio r ON r.COUNTRY = c.ID " +
            "WHERE c.SHOW_IN_LIST = 1 GROUP BY c.ID, c.NAME ORDER BY c.NAME"
        const val GENRES = "SELECT g.ID, g.NAME, COUNT(rg.RADIO) FROM genre g JOIN radios_genres rg ON rg.GENRE = g.ID " +
            "GROUP BY g.ID, g.NAME ORDER BY g.NAME"
    }
}
