/*
 * Declares a store of TimedState records, with saves that return a Long, lookups by id, time
 * range, limit or page, and clearing or purging.
 */
package com.garlano.mytunerlib.storage.records

import com.garlano.mytunerlib.callbacks.TimedState

/** A store of timed records, in the form RecordPrefsCache implements it. */
interface RecordStore {
    fun size(timestamp: Long): Int
    fun indexOf(id: Long): Int
    fun ensureStored(record: TimedState): Long
    fun save(record: TimedState): Long
    fun loadRange(startTime: Int, endTime: String): List<*>
    fun loadEntries(limit: Int): List<*>
    fun loadPage(limit: Int): List<*>
    fun clear()
    /**
     * Takes an untyped list and returns only an Int, not the purged records.
     */
    fun purge(ids: ArrayList<*>): Int
    fun firstEntry(startTime: Int, endTime: String): TimedState?
    fun lookup(id: Long, type: String): TimedState?
    fun find(id: Long): TimedState?
    fun saveAll(records: List<*>): List<*>
}
