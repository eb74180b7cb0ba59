/*
 * Keeps a bounded list of play events, each stored with its id, wall-clock time and name. Each add
 * normalizes the event, appends it, sorts by time, then applies the mode cap and an overall cap of
 * 15. Every method locks on the entries list, and taking that lock again while holding it is
 * allowed.
 */
package com.cyleren

import com.google.android.exoplayer2.util.g

class EventLog(
    val clock: g,
    val mode: Int,
) {

    val entries = ArrayList<EventEntry>()

    fun add(event: PlayEvent) {
        synchronized(entries) {
            event.normalize()
            val entry = EventEntry(
                id = event.id,
                time = System.currentTimeMillis(),
                type = event.name,
            )
            entries.add(entry)
            synchronized(entries) { entries.sortBy { it.time } }
            trimToLimit()
            trimEntries()
        }
    }

    fun hasEntryAt(id: Long): Boolean {
        return synchronized(entries) { entries.any { id == it.id } }
    }

    // Keeps only the 15 most recent entries.
    fun trimEntries() {
        synchronized(entries) {
            if (entries.size > 15) {
                // The list is sorted oldest first, so this removes the oldest; 18 entries lose
                // their first 3.
                val trimmed = entries.drop(entries.size - 15)
                entries.clear()
                entries.addAll(trimmed)
            }
        }
    }

    // Mode 0 caps only the "core" entries at 10; any other mode caps all entries at 10.
    fun trimToLimit() {
        when (mode) {
            0 -> {
                synchronized(entries) {
                    val nonCore = entries.filterNot { it.type == "core" }
                    val core = entries.filter { it.type == "core" }
                    if (core.size > 10) {
                        val trimmed = core.drop(core.size - 10)
                        entries.clear()
                        // Kept core entries go back first and non-core entries after them, so the
                        // order is by kind rather than time until the next add sorts again; 12
                        // core plus 5 non-core leaves 10 core, then 5 non-core.
                        entries.addAll(trimmed)
                        entries.addAll(nonCore)
                    }
                }
            }
            else -> {
                synchronized(entries) {
                    if (entries.size > 10) {
                        val trimmed = entries.drop(entries.size - 10)
                        entries.clear()
                        entries.addAll(trimmed)
                    }
                }
            }
        }
    }
}
