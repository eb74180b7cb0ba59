package sdk.network

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import sdk.data.enums.MeasurementType

/**
 * The CrowdSDK's own database: its encrypted key/value preferences ("preferences") and the
 * measurements it has taken ("measurements", each stored as JSON under its type).
 */
class CrowdDatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, "crowd_sdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE preferences (key TEXT PRIMARY KEY, value TEXT)")
        db.execSQL(
            "CREATE TABLE measurements (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, " +
                "payload TEXT NOT NULL, created_at INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Stores one measurement; returns its row id, or -1 when the insert failed. */
    fun insertMeasurement(type: MeasurementType, sample: Any): Long {
        val values = ContentValues().apply {
            put("type", type.name)
            put("payload", Gson().toJson(sample))
            put("created_at", System.currentTimeMillis())
        }
        return writableDatabase.insert("measurements", null, values)
    }

    companion object {
        @Volatile
        private var instance: CrowdDatabaseHelper? = null

        @JvmStatic
        fun getInstance(context: Context): CrowdDatabaseHelper =
            instance ?: synchronized(this) {
                instance ?: CrowdDatabaseHelper(context.applicationContext).also { instance = it }
            }
    }
}
