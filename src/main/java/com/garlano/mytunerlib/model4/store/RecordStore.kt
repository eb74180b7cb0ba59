/*
 * Declares lookups, counts, inserts, updates and deletes over timed records, by position and key,
 * id, limit or nearest value.
 */
package com.garlano.mytunerlib.model4.store

import com.garlano.mytunerlib.callbacks.TimedState

/** A store of timed records, in the form PreferenceNavigationStore implements it. */
interface RecordStore {
    fun findByPosition(position: Int, key: String): TimedState?
    fun findNearestByReminder(reminder: Long): TimedState?
    fun countAll(keys: ArrayList<*>): Int
    fun loadLimited(limit: Int): List<*>
    /**
     * Takes a count where loadLimited takes a limit, and like it returns an untyped list.
     */
    fun loadLimitedInTransaction(count: Int): List<*>
    fun loadByPosition(position: Int, key: String): List<*>
    fun insertNewItem(request: TimedState): Long
    fun updateItem(request: TimedState): Long
    /**
     * Takes a list of requests and returns a list; the star projections leave both element types
     * open.
     */
    fun insertAllReturningIds(requests: List<*>): List<*>
    fun deleteAll()
    fun deleteById(id: Long): Int
    fun touchById(id: Long): Int
    /**
     * Takes a Long value and a String target, unlike findNearestByReminder, which takes only the
     * value.
     */
    fun findNearest(value: Long, target: String): TimedState?
}
