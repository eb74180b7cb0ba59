package com.garlano.mytunerlib.location2.storage.entries

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.countrydao.StartDaoImpl
import com.garlano.mytunerlib.model.track.TrackRecord

/**
 * The web store's timed entries (TrackRecord, the `start` table of TunesDatabase), as TimedCache
 * reads and saves them (webStore.entryStore()): dao.load finds an entry by its id, dao.save writes
 * a changed entry back. Both run through the table's Room DAO, StartDaoImpl.
 */
class EntryStore(start: StartDaoImpl) {
    @JvmField
    val dao = Dao(start)

    class Dao(private val start: StartDaoImpl) {
        /** The entry with this id, or null. */
        fun load(key: Long): TimedState? = start.f(key)

        /** Updates the stored entry; gives how many rows changed. */
        fun save(entry: TrackRecord): Int = start.o(entry)
    }
}
