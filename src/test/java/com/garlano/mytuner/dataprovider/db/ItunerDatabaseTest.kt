package com.garlano.mytuner.dataprovider.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStreamDao
import com.garlano.mytuner.dataprovider.db.greendao.Radio
import com.garlano.mytuner.dataprovider.db.greendao.Stream
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao.Properties
import com.garlano.mytuner.dataprovider.db.greendao.Settings2
import com.garlano.mytuner.dataprovider.db.greendao.UserSelectedEntity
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

    private fun favourite(id: Long, order: Int) = UserSelectedEntity().apply {
        this.id = id; type = 0; subtype = 0; timestamp = 1000L + id; nOrd = order
    }

    @Test
    fun theBundledCatalogueLoadsOnFirstStart() {
        val session = DatabaseManager.initialize(context)
        val radios = session.radioDao.loadAll().map { (it as Radio).name }
        assertEquals(listOf("Nile Hits FM", "Cairo Talk Radio", "Alexandria Classic", "Lisboa Jazz"), radios)
        val stream = session.streamDao.queryBuilder().where(GDAOStreamDao.Properties.Radio.eq(101L)).unique() as Stream
        assertTrue(stream.url!!.startsWith("http://127.0.0.1:"))
    }

    @Test
    fun favouritesAndTheirOrderPersistAcrossSessions() {
        val helper = DatabaseOpenHelper(context, DB_NAME)
        val session = DaoMaster(helper.writableDatabase).newSession()
        session.userSelectedEntityDao.insert(favourite(101, 2))
        session.userSelectedEntityDao.insert(favourite(102, 1))
        session.userSelectedEntityDao.insert(UserSelectedEntity().apply { id = 103; type = 0; subtype = 1; timestamp = 5L; nOrd = 0 })
        session.settingsDao.insertOrReplace(Settings2().apply { key = "setting_key.server_timestamp"; value = "1765000000" })
        helper.close()

        val reopened = DaoMaster(DatabaseOpenHelper(context, DB_NAME).writableDatabase).newSession()
        val favourites = reopened.userSelectedEntityDao.queryBuilder()
            .where(Properties.Subtype.eq(0)).orderAsc(Properties.N_ord).list().map { (it as UserSelectedEntity).id }
        assertEquals(listOf(102L, 101L), favourites)
        assertEquals("1765000000", (reopened.settingsDao.load("setting_key.server_timestamp") as Settings2).value)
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
