/*
 * Health checks on an open SQLite database, written as SQLiteDatabase extensions and called while
 * deciding whether the on-disk file must be replaced. Each check catches its own failures and
 * reports them as an unhealthy result. The exception is getDatabaseVersion, which logs and
 * rethrows, so an error surfaces through isSchemaUpdated to its caller. The table checks use
 * sqlite_master and COUNT(*), while the timestamp and version checks read key/value rows from the
 * settings table.
 */
@file:JvmName("DatabaseManagerKt")

package com.garlano.mytuner.dataprovider.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.garlano.mytuner.dataprovider.db.greendao.GDAOSettingsDao

import timber.log.Timber

import kotlin.math.max

/**
 * Runs a nearest-radios query around a fixed point across the radio, radios_cities and city
 * tables. It returns true whenever the query compiles and the cursor can be positioned, even with
 * zero rows, and false on any exception. This tests that the tables and columns exist, not that
 * they hold data.
 */
internal fun SQLiteDatabase.isGeolocationValid():Boolean {
    try {
        val LATITUDE = 41.15851
        val LONGITUDE = -8.633609

        val MAX_DISTANCE = 20.0 // in degrees

        val latitudeSQL = "c.latitude"
        val longitudeSQL = "c.longitude"

        //lower latitude (South)
        val latLowerBound = Math.max(LATITUDE - MAX_DISTANCE, -90.0)
        //upper latitude (North)
        val latUpperBound = Math.min(LATITUDE + MAX_DISTANCE, 90.0)
        //lower longitude (West)
        val lngLowerBound = LONGITUDE - MAX_DISTANCE
        //upper longitude (East)
        val lngUpperBound = LONGITUDE + MAX_DISTANCE

        // distance_ratio = cos(latitude) ^ 2
        val distanceRatio = Math.pow(Math.cos(Math.toRadians(LATITUDE)), 2.0)
        // Placeholders ?1 to ?7 are bound in the order of the array below. The sort key is the
        // squared latitude difference plus the squared longitude difference multiplied by ?7.
        // Because multiplication binds first, only the longitude term is scaled.
        val query = "SELECT r.id, c.name || CASE WHEN rc.frequency!='' THEN ' - ' || rc.frequency ELSE '' END\n" +
                "         FROM radio r\n" +
                "         INNER JOIN radios_cities rc ON rc.radio=r.id\n" +
                "         INNER JOIN city c ON rc.city=c.id\n" +
                "         WHERE NOT r.hidden\n" +
                "             AND $latitudeSQL>?1\n" +
                "             AND $latitudeSQL<?2\n" +
                "             AND $longitudeSQL>?3\n" +
                "             AND $longitudeSQL<?4\n" +
                "         ORDER BY (ABS(?5-$latitudeSQL) * ABS(?5-$latitudeSQL)) + (ABS(?6-$longitudeSQL) * ABS(?6-$longitudeSQL)) * ?7 ASC, r.ord ASC\n" +
                "         LIMIT 20"

        // rawQuery takes String arguments, so each Double is converted with toString.
        val cursor = this.rawQuery(
            query,
            arrayOf(latLowerBound, latUpperBound, lngLowerBound, lngUpperBound, LATITUDE, LONGITUDE, distanceRatio)
                .map { it.toString() }
                .toTypedArray()
        )

        // moveToFirst makes the query execute; the row itself is ignored.
        cursor.use {
            it.moveToFirst()
        }

        return true
    } catch (e: Exception) {
        Timber.d("Error validation Geolocation")
        e.printStackTrace()

        return false
    }
}

/**
 * True when the table is absent or has no rows.
 */
internal fun SQLiteDatabase.isTableCorrupted(tableName: String): Boolean {
    val tableIsCorrupted: Boolean

    if (isTableMissing(tableName)) {
        tableIsCorrupted = true
    } else {
        tableIsCorrupted = isTableEmpty(tableName)
    }

    return tableIsCorrupted
}

private fun SQLiteDatabase.isTableMissing(tableName: String): Boolean {
    val cursor: Cursor?

    try {
        // The name is placed directly into the SQL and matched with LIKE, which in SQLite ignores
        // ASCII letter case.
        cursor = rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name LIKE '$tableName'", null)
    } catch (e: Exception) {
        return true
    }

    if (cursor == null) return true

    return try {
        cursor.use {
            it.count == 0
        }
    } catch (e: Exception) {
        true
    }
}

private fun SQLiteDatabase.isTableEmpty(tableName: String): Boolean {
    val cursor: Cursor?

    try {
        cursor = rawQuery("SELECT COUNT(*) FROM '$tableName'", null)
    } catch (e: Exception) {
        return true
    }

    if (cursor == null) return true

    return try {
        // Both "no first row" and a count of 0 mean empty; query or read errors also count as
        // empty.
        cursor.use { !it.moveToFirst() || it.getInt(0) == 0 }
    } catch (e: Exception) {
        true
    }
}

/**
 * True only when a settings row with key setting_key.server_timestamp exists and its value, read
 * as a long, is above 0. A missing table, a missing row or a non-positive value all give false.
 */
internal fun SQLiteDatabase.isServerTimestampValid(): Boolean {
    val cursor: Cursor

    try {
        cursor = query(
            "settings",
            arrayOf(GDAOSettingsDao.Properties.Value.columnName),
            "${GDAOSettingsDao.Properties.Key.columnName}=?",
            arrayOf("setting_key.server_timestamp"),
            null,
            null,
            null,
            null
        )
    } catch (t: Throwable) {
        return false
    }

    try {
        return cursor.use {
            it.moveToFirst() && it.getLong(0) > 0
        }
    } catch (t: Throwable) {
        return false
    }
}

/**
 * Compares the packed version with one fixed value, so any other version, older or newer, counts
 * as not updated.
 */
internal fun SQLiteDatabase.isSchemaUpdated(): Boolean {
    val currentVersion = getDatabaseVersion(this)
    return currentVersion == 1048000
}

/**
 * Query the Settings table for the database version
 */
private fun getDatabaseVersion(db: SQLiteDatabase): Int {

    val query = "SELECT value FROM settings WHERE key LIKE 'setting_key.database_version'"

    try {
        // With no matching row, moveToFirst is false and getString throws; the catch below logs
        // that error and rethrows it.
        val versionString = db.rawQuery(query, null).use {
            it.moveToFirst()
            it.getString(0)
        }

        // Dot-separated parts are packed in base 1000 over at least three positions, and missing
        // parts count as 0. For example, "2.3" gives ((0*1000+2)*1000+3)*1000+0 = 2003000. A
        // non-numeric part throws NumberFormatException.
        val toks = versionString.split(".")
        var version = 0

        for (i in 0 until max(3, toks.size)) {
            val sub = toks.getOrNull(i)?.let { Integer.parseInt(it) } ?: 0
            version = version * 1000 + sub
        }

        return version
    } catch (e: Exception) {
        Timber.e(e,"Unexpected error while retrieving version")
        throw e
    }
}
