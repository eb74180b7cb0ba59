package com.garlano.mytuner.dataprovider.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster
import com.garlano.mytuner.dataprovider.db.greendao.Settings2
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItunerDatabaseTest {

    private val DB_NAME = "ituner.sqlite"

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theBundledCatalogueLoadsOnFirstStart() {
        val session = DatabaseManager.initialize(context)
        val egypt = Radio.getTopForCountry(session, 1L, -1)
        assertEquals(listOf("Nile Hits FM", "Cairo Talk Radio", "Alexandria Classic"), egypt.map { it.title })
        assertEquals("Radio:101", egypt[0].mediaID)
        assertTrue(egypt[0].urls.single().url.url.startsWith("http://127.0.0.1:"))
    }

    @Test
    fun favouritesAndTheirOrderPersistAcrossSessions() {
        val session = DatabaseManager.initialize(context)
        UserSelectedEntityQueries.createFavoriteAndSync(context, session, Radio.get(session, 101L)!!)
        UserSelectedEntityQueries.createFavoriteAndSync(context, session, Radio.get(session, 103L)!!)
        UserSelectedEntityQueries.createFavoriteAndSync(context, session, Radio.get(session, 102L)!!)
        UserSelectedEntityQueries.deleteFavoriteAndSync(context, session, Radio.get(session, 103L)!!)
        UserSelectedEntityQueries.createRecentAndSync(context, session, Radio.get(session, 201L)!!)
        UserSelectedEntityQueries.createRecentAndSync(context, session, Radio.get(session, 201L)!!)
        session.settingsDao.insertOrReplace(Settings2().apply { key = "setting_key.server_timestamp"; value = "1765000000" })
        session.database.close()

        val reopened = DaoMaster(DatabaseOpenHelper(context, DB_NAME).writableDatabase).newSession()
        // The newest favourite takes the highest order and lists first; a recent played twice is one entry.
        assertEquals(listOf(102L, 101L), UserSelectedEntityQueries.getAllFavorites(reopened).map { it.selectable.objectId })
        assertEquals(listOf(201L), UserSelectedEntityQueries.getAllRecent(reopened).map { it.selectable.objectId })
        assertEquals("1765000000", (reopened.settingsDao.load("setting_key.server_timestamp") as Settings2).value)
    }

    @Test
    fun stationsNearAUserCloseToTheAntimeridianAreFound() {
        val session = DatabaseManager.initialize(context)
        session.database.execSQL("INSERT INTO city (ID, NAME, LATITUDE, LONGITUDE, STATE, COUNTRY) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(9L, "Suva", -18.14, 178.44, 1L, 1L))
        session.database.execSQL("INSERT INTO radios_cities (RADIO, CITY, FREQUENCY) VALUES (?, ?, ?)", arrayOf<Any>(101L, 9L, ""))
        assertEquals(listOf(101L), Radio.getClosest(session, UserLocation(-18.0, 178.0), 60).map { it.id })
    }

    @Test
    fun anOlderDatabaseGetsTheMigrationColumns() {
        val file = context.getDatabasePath(DB_NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE \"stream\" (\"ID\" INTEGER PRIMARY KEY, \"URL\" TEXT)")
            db.execSQL("CREATE TABLE \"radio\" (\"ID\" INTEGER PRIMARY KEY, \"NAME\" TEXT)")
            db.execSQL("INSERT INTO \"radio\" (\"ID\", \"NAME\") VALUES (?, ?)", arrayOf<Any>(7L, "Old FM"))
            db.version = 1030000
        }

        val db = DatabaseOpenHelper(context, DB_NAME).writableDatabase
        db.rawQuery("SELECT regional_slug FROM radio WHERE ID = ?", arrayOf("7")).use {
            assertTrue(it.moveToFirst())
            assertEquals("", it.getString(0))
        }
        db.rawQuery("SELECT params_json FROM stream", null).use { assertEquals(0, it.count) }
        assertEquals(DaoMaster.SCHEMA_VERSION, db.version)
    }
}
