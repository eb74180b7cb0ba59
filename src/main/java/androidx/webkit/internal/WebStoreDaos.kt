// Written for the build: the web store's (k, SecureStorage.webStore) Room DAOs.
// They run over the app's own Room database, TunesDatabase, kept in memory and built on first use
// from the Context the store was built with (a_3); each accessor is a MediaDao over the DAO its
// callers' queries go through.
package androidx.webkit.internal

import android.content.Context
import androidx.room.Room
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.TunesDatabase_Impl
import com.garlano.mytunerlib.countrydao.CountryDaoImpl
import com.garlano.mytunerlib.countrydao.FileDao
import com.garlano.mytunerlib.dao.CircuitDao
import com.garlano.mytunerlib.database2.FileNameDaoImpl
import com.garlano.mytunerlib.digits.dao.MediaDao

/** The store's Room database, in memory, built once. */
fun k.roomDatabase(): TunesDatabase_Impl = synchronized(this) {
    (tunesDatabase ?: Room.inMemoryDatabaseBuilder((a_3 as Context).applicationContext, TunesDatabase::class.java)
        .build().also { tunesDatabase = it }) as TunesDatabase_Impl
}

/** The circuits' DAO (countCircuits), with the tracks' DAO (trackDao). */
fun k.mediaDao(): MediaDao = MediaDao(CircuitDao(roomDatabase())).apply { trackDao = com.garlano.mytunerlib.digits.dao.TrackDao(roomDatabase()) }

/** The file names' DAO, that the ratings are stored through. */
fun k.ratingDao(): MediaDao = MediaDao(FileNameDaoImpl(roomDatabase()))

/** The files' DAO (findFileByDismiss). */
fun k.libraryDao(): MediaDao = MediaDao(FileDao(roomDatabase()))

/** The countries' DAOs: queryDao for the raw stats query, countryDao for the deletes. */
fun k.z(): CountryDaos = CountryDaos(CountryDaoImpl(roomDatabase()))

class CountryDaos(@JvmField val queryDao: CountryDaoImpl) {
    @JvmField val countryDao = Deletes(queryDao)

    class Deletes(private val dao: CountryDaoImpl) {
        /** Deletes the countries' rows with these ids; gives how many went. */
        fun deleteByIds(ids: List<Long>): Int = dao.i(ids)
    }
}
