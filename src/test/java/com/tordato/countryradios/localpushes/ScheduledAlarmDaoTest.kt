/*
 * Checks the Room DAO for scheduled local push alarms on an in-memory database. An insert for a
 * category already stored replaces that category's row. Rows can be listed by category, tested for
 * by category, day and offset, and deleted by that key or by category.
 */
package com.tordato.countryradios.localpushes

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmDatabase
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduledAlarmDaoTest {

    @Test
    fun storedAlarmsAreFoundByKeyAndRemovedByKeyOrCategory() {
        // allowMainThreadQueries lets the synchronous DAO calls run on the test thread, and the
        // in-memory data is gone once close is called.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalPushScheduledAlarmDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.scheduledAlarmDao()
        dao.insert(LocalPushScheduledAlarmEntity("has_left_app", 1, 30, 7))
        // This second has_left_app row replaces the first, as the lookups below show.
        dao.insert(LocalPushScheduledAlarmEntity("has_left_app", 2, 0, 8))
        dao.insert(LocalPushScheduledAlarmEntity("has_played_a_podcast", 3, 0, 9))

        assertEquals(listOf(LocalPushScheduledAlarmEntity("has_left_app", 2, 0, 8)), dao.getAlarmsByCategory("has_left_app"))
        assertTrue(dao.exists("has_left_app", 2, 0))
        assertFalse(dao.exists("has_left_app", 1, 30))

        // Deleting the only has_left_app row by its full key leaves that category with no rows.
        dao.delete("has_left_app", 2, 0)
        assertFalse(dao.existsForCategory("has_left_app"))
        dao.deleteByCategory("has_played_a_podcast")
        // loadAllSync returns every remaining row, and both categories are now empty.
        assertEquals(emptyList<LocalPushScheduledAlarmEntity>(), dao.loadAllSync())
        db.close()
    }
}
