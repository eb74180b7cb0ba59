/*
 * Prepares the app's SQLite database and opens a greenDAO session over it. initialize first runs
 * createOrUpdateDatabaseFile, which checks the file at the app's database path and, when the check
 * fails, copies the bundled asset over it, carrying rows from two user tables across the
 * replacement. Only then does createSession open the file with write-ahead logging. A copy goes to
 * a temp- file beside the target and is renamed into place only when its byte count matches the
 * asset. Errors during checking and copying are logged to Timber and Crashlytics and end as a
 * false result, which initialize turns into a RadiosDatabaseException.
 */
package com.garlano.mytuner.dataprovider.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import com.garlano.mytuner.dataprovider.db.errors.InitErrorCode
import com.garlano.mytuner.dataprovider.db.errors.RadiosDatabaseException
import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object DatabaseManager {

    /**
     * The same name is used for the bundled asset, for the file under the app's database
     * directory, and as the stem of the -wal and -shm side files.
     */
    const val DATABASE_NAME = "ituner.sqlite"

    /**
     * These two tables are the only ones whose rows are read from the old file and written into a
     * replacement copy.
     */
    private const val TABLE_USER_SELECTED_ENTITIES = "user_selected_entities"
    private const val TABLE_PODCASTS = "podcasts"

    @Throws(RadiosDatabaseException::class)
    fun initialize(context: Context): DaoSession {
        Timber.d("Creating database file...")

        // The session is opened only after the file has passed the check. A false result, whether
        // from repeated failed checks or from exceptions, aborts initialization.
        val success = createOrUpdateDatabaseFile(context)
        if (!success) {
            throw RadiosDatabaseException(0)
        }

        Timber.d("Creating DaoSession...")
        return createSession(context)
    }

    /** The legacy start service's step: makes sure the application's session is open over a ready database file. */
    @JvmStatic
    @Throws(IOException::class)
    fun initializeDatabase(context: Context) {
        (context.applicationContext as com.garlano.ituner.MyApplication).daoSession
    }

    private fun createSession(context: Context): DaoSession {
        val databaseDirectory = File(getDatabaseRawPath(context)).parentFile
        val walFile = File(databaseDirectory, "$DATABASE_NAME-wal")
        val shmFile = File(databaseDirectory, "$DATABASE_NAME-shm")
        val dbSessionInitializer: SQLiteDatabase

        // When an earlier connection's side files remain, a plain connection is opened and closed
        // before the helper runs. Closing the last connection to a WAL database makes SQLite
        // checkpoint its log into the main file.
        if (walFile.exists() || shmFile.exists()) {
            dbSessionInitializer = openDatabase(getDatabaseRawPath(context))
            dbSessionInitializer.use {
                Timber.d("Synchronizing WAL from previous session...")
            }
            Timber.d("WAL from previous session completed. Database should be consistent after this.")
        }

        val dbHelper = DatabaseOpenHelper(context, DATABASE_NAME)
        val db = dbHelper.writableDatabase

        // These settings are applied on every session start. Under WAL, synchronous=NORMAL syncs
        // at checkpoints rather than on each commit.
        db.enableWriteAheadLogging()
        db.execSQL("PRAGMA synchronous=NORMAL")
        db.execSQL("PRAGMA auto_vacuum=INCREMENTAL")

        val daoMaster = DaoMaster(db)
        return daoMaster.newSession()
    }

    /**
     * Creates or updates an internal file of this application with the contents of ituner.sqlite
     */
    private fun createOrUpdateDatabaseFile(context: Context): Boolean {
        // At most two copy attempts are allowed; a successful copy loops back so
        // shouldCopyDb re-checks the new file, and only a NO_ERRORS check returns true.
        var tries = 2

        while (tries >= 0) {
            try {
                val dbRawPath = getDatabaseRawPath(context)

                val shouldCopyDb = shouldCopyDb(dbRawPath)
                Timber.d("shouldCopyDb() => $shouldCopyDb")
                logToCrashlytics("shouldCopyDb() => $shouldCopyDb")
                if (shouldCopyDb != InitErrorCode.NO_ERRORS) {
                    // With tries starting at 2, a failed check copies the database and drops tries
                    // to 1. A second failed check copies again and drops it to 0. A third failed
                    // check breaks out, so at most two copies run. An exception also costs a try,
                    // and at -1 the loop ends and the method returns false.
                    if (tries == 0) break
                    val isSuccessful = copyBundledDatabase(context, dbRawPath)
                    if (!isSuccessful) {
                        Timber.w("Database not initialized successfully, retrying...")
                        logToCrashlytics("Database not initialized successfully, retrying...")
                        tries -= 1
                    } else {
                        tries -= 1
                        Timber.d("Database replaced successfully")
                        logToCrashlytics("Database replaced successfully")
                    }
                } else {
                    return true
                }
            } catch (e: IOException) {
                tries -= 1
                Timber.d(e, "Exception while initializing database")
                logToCrashlytics("Exception while initializing database => $e")
            } catch (e: SQLiteException) {
                tries -= 1
                Timber.d(e, "Exception while initializing database")
                logToCrashlytics("Exception while initializing database => $e")
            }
        }

        return false
    }

    private fun getDatabaseRawPath(context: Context): String =
        context.getDatabasePath(DATABASE_NAME).absolutePath

    private fun shouldCopyDb(path: String): InitErrorCode {
        val dbFile = File(path)

        // A missing file returns DB_MISSING without opening anything, so the caller copies the
        // asset.
        if (!dbFile.exists()) {
            return InitErrorCode.DB_MISSING
        }

        var db: SQLiteDatabase? = null
        try {
            // Any exception from opening the file or from the checks yields OTHER, which the
            // caller also treats as a reason to copy. The finally block closes the connection on
            // every return path, including the early ones.
            db = openDatabase(path)

            if (!db.isSchemaUpdated())
                return InitErrorCode.WRONG_SCHEMA

            if (!db.isServerTimestampValid())
                return InitErrorCode.SETTINGS_ERROR

            if (db.isTableCorrupted("radio"))
                return InitErrorCode.NO_ERRORS

            if (db.isTableCorrupted("radios_cities"))
                return InitErrorCode.NO_ERRORS

            if (db.isTableCorrupted("radios_genres"))
                return InitErrorCode.NO_ERRORS

            if (db.isTableCorrupted("country"))
                return InitErrorCode.NO_ERRORS

            if (db.isTableCorrupted("city"))
                return InitErrorCode.NO_ERRORS

            if (db.isTableCorrupted("state"))
                return InitErrorCode.NO_ERRORS

            if (db.isTableCorrupted("settings"))
                return InitErrorCode.NO_ERRORS

            if (db.isGeolocationValid().not())
                return InitErrorCode.NO_ERRORS
        } catch (e: Exception) {
            e.printStackTrace()
            return InitErrorCode.OTHER
        } finally {
            db?.close()
        }

        return InitErrorCode.NO_ERRORS
    }

    /**
     * Copies the ituner.sqlite file in the assets folder (bundled database) to the app's internal file
     */
    private fun copyBundledDatabase(context: Context, inOutDatabasePath: String): Boolean {
        // Rows are read before anything is written, because the file at this path is replaced
        // below. A missing or unreadable old file just gives an empty map.
        val migrationData = loadMigrationCursors(inOutDatabasePath)

        val oldInFile = File(inOutDatabasePath)
        // For a path ending in databases/ituner.sqlite, the copy goes to
        // databases/temp-ituner.sqlite, so the final rename stays within one directory.
        val newOutFile = File(oldInFile.parent, "temp-" + oldInFile.name)
        val newOutFileAbsolutePath = newOutFile.absolutePath

        // Any temp file left from an earlier attempt is removed first, so the copy starts from an
        // empty file.
        newOutFile.delete()
        newOutFile.parentFile.mkdirs()
        newOutFile.createNewFile()

        context.assets.open(DATABASE_NAME).use { input ->
            FileOutputStream(newOutFileAbsolutePath).buffered().use { output ->

                val buf = ByteArray(128 * 1024)

                var len = input.read(buf)

                // read returns -1 only at the end of the stream. use flushes and closes the
                // buffered output before the size check reads the file.
                while (len >= 0) {
                    output.write(buf, 0, len)
                    len = input.read(buf)
                }
            }
        }

        // The size check compares the raw copy with the asset, before the migrated rows are
        // written into the temp file.
        val checkDbSize = checkCopiedDatabaseSize(newOutFile, context)
        saveMigrationCursors(newOutFileAbsolutePath, migrationData)
        if (checkDbSize) {
            // The old file is deleted and an empty one is created before renameTo moves the temp
            // file onto that path. Each step's Boolean result goes only to the logs.
            logCopy("Deleted old database? ${oldInFile.delete()}")
            logCopy("Created parent dirs? ${oldInFile.parentFile.mkdirs()}")
            logCopy("Created empty database file? ${oldInFile.createNewFile()}")
            logCopy("Renaming final database? ${newOutFile.renameTo(oldInFile)}")

            return true
        } else {
            return false
        }
    }

    /**
     * Counts bytes by reading the stream to its end in 128 KiB chunks. The caller opens and closes
     * the stream.
     */
    private fun countBytes(input: InputStream): Int {
        val buffer = ByteArray(128 * 1024)
        var length = 0
        while (true) {
            val readBytes = input.read(buffer)
            if (readBytes == -1) break
            length += readBytes
        }
        return length
    }

    /**
     * Checks that the size in bytes of both files is the same
     */
    private fun checkCopiedDatabaseSize(copiedFile: File, context: Context): Boolean {
        // The asset is read a second time just to count its bytes. A failure to open or read
        // either side returns false, which copyBundledDatabase handles like a size mismatch.
        val originalSize = try {
            context.assets.open(DATABASE_NAME).use { countBytes(it) }
        } catch (e: Exception) {
            Timber.e("Error counting bytes")
            e.printStackTrace()
            return false
        }

        val copiedSize = try {
            copiedFile.inputStream().buffered().use { countBytes(it) }
        } catch (e: Exception) {
            Timber.e("Error counting bytes")
            e.printStackTrace()
            return false
        }

        return originalSize == copiedSize
    }

    private fun logCopy(log: String) {
        Timber.v(log)
        logToCrashlytics(log)
    }

    private fun logToCrashlytics(log:String) {
        FirebaseCrashlytics.getInstance().log("DatabaseManager: $log")
    }

    private fun saveMigrationCursors(
            dbPath: String,
            migrationData: HashMap<String, List<ContentValues>>
    ) {
        // An empty map means there was no old file or no readable tables, so the new database
        // stays exactly as copied.
        if (migrationData.isEmpty()) return

        try {
            val database = openDatabase(dbPath)

            for (table in migrationData.keys) {
                for (dbRow in migrationData[table] ?: listOf()) {
                    try {
                        // replace performs INSERT OR REPLACE, so a saved row whose key matches a
                        // bundled row overwrites it. A row that fails is skipped, and the
                        // remaining rows are still written.
                        database.replace(table, null, dbRow)
                        Timber.d("saving table: $table")
                    } catch (t: Throwable) {
                        // Rows that fail to save are skipped
                    }

                }
            }
            database.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadMigrationCursors(dbPath: String): HashMap<String, List<ContentValues>> {
        val migrationData = HashMap<String, List<ContentValues>>()

        if (File(dbPath).exists().not()) return migrationData

        try {
            val database = openDatabase(dbPath)

            // Each table is read in its own try, so an old file that lacks one table still yields
            // the other table's rows.
            try {
                migrationData[TABLE_USER_SELECTED_ENTITIES] = loadDataFromCursor(
                        database.query(TABLE_USER_SELECTED_ENTITIES, arrayOf("*"), null, null, null, null, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                migrationData[TABLE_PODCASTS] = loadDataFromCursor(
                        database.query(TABLE_PODCASTS, arrayOf("*"), null, null, null, null, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            database.close()
        } catch (e: Exception) {
            Timber.e(e, "Exception loadMigrationCursors")
        }

        return migrationData
    }

    private fun loadDataFromCursor(cursor: Cursor?): List<ContentValues> {
        // The inner return exits loadDataFromCursor directly with the filled list, and a null
        // cursor yields an empty list. On an empty cursor, moveToFirst fails and isAfterLast is
        // already true, so no rows are added.
        return cursor?.use {
            return mutableListOf<ContentValues>().apply {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val values = ContentValues()
                    // Every column is read with getString, so each ContentValues holds string
                    // values, or null for NULL columns, keyed by column name.
                    it.columnCount.let { count ->
                        (0 until count).forEach { i ->
                            values.put(cursor.getColumnName(i), cursor.getString(i))
                        }
                    }
                    add(values)
                    it.moveToNext()
                }
            }
        } ?: listOf()
    }

    /**
     * Opens the file read-write with WAL enabled and no cursor factory. The call throws when the
     * file cannot be opened.
     */
    private fun openDatabase(databasePath: String): SQLiteDatabase =
        SQLiteDatabase.openDatabase(
            databasePath,
            null,
            SQLiteDatabase.OPEN_READWRITE or SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING
        )

}
