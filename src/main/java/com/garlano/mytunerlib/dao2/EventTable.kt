package com.garlano.mytunerlib.dao2

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.events.model.TrackedEvent

/**
 * One table of the web store (`webStore.D(key)`): the timed states stored under one key, in the
 * order they came, each with the id it was given.
 */
class EventTable {
    private val rows = LinkedHashMap<Long, TimedState>()
    private var nextId = 1L

    @Synchronized
    fun insert(entry: TimedState): Long {
        val id = nextId++
        rows[id] = entry
        return id
    }

    fun insertAll(entries: List<TimedState>): List<Long> = entries.map { insert(it) }

    /** The last stored event of [scopeId] named [name], or null. */
    @Synchronized
    fun findLast(scopeId: Long, name: String): TrackedEvent? =
        rows.values.filterIsInstance<TrackedEvent>().lastOrNull { it.scope().id == scopeId && it.name() == name }
}
