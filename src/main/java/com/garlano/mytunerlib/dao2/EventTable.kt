package com.garlano.mytunerlib.dao2

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.events.model.TrackedEvent
import com.garlano.mytunerlib.library.stats.usage.UsageStats
import com.garlano.mytunerlib.radio.cell.CellInfo2
import com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic.TrafficEntity

/**
 * One table of the web store (`webStore.D(key)`): the timed states stored under one key, in the
 * order they came, each with the id it was given (kept in its recordId); looked up by time, name
 * (an event's name, a traffic entry's app) and, for the usage table, purchase label.
 */
class EventTable {
    private val rows = LinkedHashMap<Long, TimedState>()
    private var nextId = 1L

    @Synchronized
    fun insert(entry: TimedState): Long {
        val id = nextId++
        entry.recordId = id
        rows[id] = entry
        return id
    }

    /** Removes the rows of the given ids (SyncRepository drops the entries it sent). */
    @Synchronized
    fun deleteByIds(ids: List<Long>) {
        ids.forEach { rows.remove(it) }
    }

    /** The latest state stored for a time at or before [timestamp], or null. */
    @Synchronized
    fun findLatest(timestamp: Long): TimedState? =
        rows.values.filter { it.timestamp <= timestamp }.maxByOrNull { it.timestamp }

    /** As [findLatest], among the states of [name] (an event's name, a traffic entry's app). */
    @Synchronized
    fun findLatestByName(timestamp: Long, name: String): TimedState? =
        rows.values.filter { it.timestamp <= timestamp && nameOf(it) == name }.maxByOrNull { it.timestamp }

    /** The usage counts kept for the purchase [label], or null. */
    @Synchronized
    fun findUsage(label: String?): UsageStats? =
        rows.values.filterIsInstance<UsageStats>().lastOrNull { it.label == label }

    private fun nameOf(state: TimedState): String? = when (state) {
        is CellInfo2 -> state.name
        is TrafficEntity -> state.value
        is TrackedEvent -> state.name()
        else -> null
    }

    fun insertAll(entries: List<TimedState>): List<Long> = entries.map { insert(it) }

    /** The last stored event of [scopeId] named [name], or null. */
    @Synchronized
    fun findLast(scopeId: Long, name: String): TrackedEvent? =
        rows.values.filterIsInstance<TrackedEvent>().lastOrNull { it.scope().id == scopeId && it.name() == name }
}
