package com.garlano.mytunerlib.data.local.database

import com.garlano.mytunerlib.model.LocationRecord

/**
 * The stored device locations that MediaRepository reads through its store (MediaDao.locationDao):
 * the locations its tracking received, kept in memory in the order they came.
 */
class LocationDao {
    private val records = ArrayList<LocationRecord>()

    fun insert(record: LocationRecord) {
        synchronized(records) { records.add(record) }
    }

    /** The most recent records, newest first, at most limit of them. */
    fun getLatest(limit: Int): List<LocationRecord> = synchronized(records) {
        records.sortedByDescending { it.timestamp }.take(limit)
    }
}
