package sdk.network

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import sdk.data.enums.MeasurementType

/**
 * The CrowdSDK's own database: its encrypted key/value preferences ("preferences") and the
 * measurements it has taken ("measurement", each stored as JSON under its type; the uploader
 * sends them in batches and deletes what the server took).
 */
class CrowdDatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, "crowd_sdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE preferences (key TEXT PRIMARY KEY, value TEXT)")
        db.execSQL(
            "CREATE TABLE measurement (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, " +
                "payload TEXT NOT NULL, timestamp INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Stores one measurement; returns its row id, or -1 when the insert failed. */
    fun insertMeasurement(type: MeasurementType, sample: Any): Long {
        val values = ContentValues().apply {
            put("type", type.name)
            put("payload", Gson().toJson(sample))
            put("timestamp", System.currentTimeMillis())
        }
        return writableDatabase.insert("measurement", null, values)
    }

    /** The oldest stored measurements, at most [limit] of them. */
    fun readMeasurements(limit: Int = 100): List<StoredMeasurement> {
        val rows = ArrayList<StoredMeasurement>()
        readableDatabase.query("measurement", arrayOf("id", "type", "payload"), null, null, null, null, "id", limit.toString())
            .use { c ->
                while (c.moveToNext()) rows.add(StoredMeasurement(c.getLong(0), c.getString(1), c.getString(2)))
            }
        return rows
    }

    fun deleteMeasurements(ids: List<Long>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            ids.forEach { db.delete("measurement", "id = ?", arrayOf(it.toString())) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** One stored row: [payload] is the measurement's JSON. */
    data class StoredMeasurement(val id: Long?, val type: String, val payload: String)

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
