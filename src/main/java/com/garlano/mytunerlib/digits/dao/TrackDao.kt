package com.garlano.mytunerlib.digits.dao

import androidx.room.RoomDatabase
import com.garlano.mytunerlib.database.CountryInsertionAdapter
import com.garlano.mytunerlib.settings.options.TrackItem

/**
 * The tracks' DAO: TrackItem rows of TunesDatabase's `store` table, inserted as the track syncs
 * (ListSyncLambda) hand them in, each call in one transaction.
 */
class TrackDao(private val database: RoomDatabase) {
    private val insertion = CountryInsertionAdapter(database, 6)

    /** Inserts the track; gives its row id. */
    fun insert(item: TrackItem): Long = database.runInTransaction<Long> { insertion.insertAndReturnId(item) }

    /** Inserts the tracks; gives their row ids. */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(items: List<*>): List<Long> =
        database.runInTransaction<List<Long>> { insertion.insertAndReturnIdsList(items as Collection<Any>) }
}
