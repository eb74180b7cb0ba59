/*
 * Checks how EventLog trims its entries by mode: in mode 0 only "core" entries count toward a cap
 * of ten, so the "ping" entries survive, while in mode 1 every entry counts.
 */
package com.cyleren

import com.google.android.exoplayer2.util.g
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventLogTest {

    private fun ids(log: EventLog) = log.entries.map { it.id }.toSet()

    @Test
    fun mode0CapsOnlyCoreEntriesAtTheTenNewest() {
        val log = EventLog(g(), 0)
        log.add(PlayEvent(100, "ping"))
        log.add(PlayEvent(101, "ping"))
        for (id in 1L..12L) log.add(PlayEvent(id, "core"))

        // Twelve core entries under a cap of ten drop ids 1 and 2; ids 100 and 101 are not core,
        // so they stay.
        assertEquals((3L..12L).toSet() + setOf(100L, 101L), ids(log))
        assertTrue(log.hasEntryAt(100))
        assertFalse(log.hasEntryAt(2))
    }

    @Test
    fun otherModesCapAllEntriesAtTheTenNewest() {
        val log = EventLog(g(), 1)
        for (id in 1L..12L) log.add(PlayEvent(id, if (id % 2 == 0L) "core" else "ping"))

        assertEquals((3L..12L).toSet(), ids(log))
    }
}
