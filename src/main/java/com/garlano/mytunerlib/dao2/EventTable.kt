package com.garlano.mytunerlib.dao2

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.events.model.TrackedEvent
import com.garlano.mytunerlib.library.stats.usage.UsageStats
import com.garlano.mytunerlib.radio.cell.CellInfo2
import com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic.TrafficEntity

/**
 * One table of the web store (`webStore.D(key)`): the timed states stored under one key, in the
 * order they came, each with the id it was given (its recordId).
 */
class EventTable {
    private val rows = LinkedHashMap<Long, TimedState>()
    private var nextId = 1L

    @Synchronized
    fun insert(entry: TimedState): Long {
        val id = nextId++
        rows[id] = entry
        entry.recordId = id
        return id
    }

    fun insertAll(entries: List<TimedState>): List<Long> = entries.map { insert(it) }

    /** The last stored event of [scopeId] named [name], or null. */
    @Synchronized
    fun findLast(scopeId: Long, name: String): TrackedEvent? =
        rows.values.filterIsInstance<TrackedEvent>().lastOrNull { it.scope().id == scopeId && it.name() == name }

    /** The last stored state whose time is not after [timestamp], or null. */
    @Synchronized
    fun findLatest(timestamp: Long): TimedState? = rows.values.lastOrNull { it.timestamp <= timestamp }

    /** The same lookup under the name the playlist stamps' readers use. */
    fun get(timestamp: Long): TimedState? = findLatest(timestamp)

    /** The last stored state named [name] whose time is not after [timestamp], or null. */
    @Synchronized
    fun findLatestByName(timestamp: Long, name: String): TimedState? =
        rows.values.lastOrNull { it.timestamp <= timestamp && nameOf(it) == name }

    /** The same lookup under the name the purchase events' writer uses. */
    fun findByKey(timestamp: Long, name: String): TimedState? = findLatestByName(timestamp, name)

    /** The last usage counts stored for the purchase [label], or null. */
    @Synchronized
    fun findUsage(label: String?): UsageStats? =
        rows.values.filterIsInstance<UsageStats>().lastOrNull { nameOf(it) == label }

    @Synchronized
    fun deleteByIds(ids: List<Long>): Int = ids.count { rows.remove(it) != null }

    /** Removes the states older than [before]; gives how many went. */
    @Synchronized
    fun b(before: Long): Int {
        val old = rows.filterValues { it.timestamp < before }.keys
        old.forEach { rows.remove(it) }
        return old.size
    }

    /** Same as [b], under the name the store's clean-up uses. */
    fun deleteBefore(cutoff: Long): Int = b(cutoff)

    @Synchronized
    fun clear() = rows.clear()

    /** The name a state is looked up by: an event's name, a purchase event's kind, a traffic entry's app. */
    private fun nameOf(state: TimedState): String? = when (state) {
        is TrackedEvent -> state.name()
        is CellInfo2 -> state.name
        is TrafficEntity -> state.value
        is UsageStats -> state.label
        else -> null
    }
}
