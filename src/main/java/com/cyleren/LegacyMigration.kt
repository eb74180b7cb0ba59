package com.cyleren

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/*
 * The two steps of the legacy migration (the holder of kind 17 that ResourceHolder builds: b_3 the
 * SDK's database parts, c_3 the legacy key-value storage, d the key-value store of the migration's
 * table, f_3 the legacy database). The legacy layout is read from the legacy files themselves.
 */

/** Copies each legacy table's rows into the SDK's table of the same name, for the columns both have. */
fun androidx.compose.runtime.internal.b.n() {
    val legacy = (f_3 as SQLiteOpenHelper).readableDatabase
    val target = ((b_3 as ComponentHolder).database ?: return).helper.writableDatabase
    val names = ((b_3 as ComponentHolder).tableNames as? Iterable<*>)?.map { it.toString() } ?: tablesOf(legacy)
    for (table in names) {
        val targetColumns = columnsOf(target, table)
        if (targetColumns.isEmpty() || columnsOf(legacy, table).isEmpty()) {
            continue
        }
        legacy.query(table, null, null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues()
                for (index in 0 until cursor.columnCount) {
                    val column = cursor.getColumnName(index)
                    if (column !in targetColumns) {
                        continue
                    }
                    when (cursor.getType(index)) {
                        Cursor.FIELD_TYPE_INTEGER -> values.put(column, cursor.getLong(index))
                        Cursor.FIELD_TYPE_FLOAT -> values.put(column, cursor.getDouble(index))
                        Cursor.FIELD_TYPE_BLOB -> values.put(column, cursor.getBlob(index))
                        Cursor.FIELD_TYPE_NULL -> values.putNull(column)
                        else -> values.put(column, cursor.getString(index))
                    }
                }
                target.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE)
            }
        }
    }
}

/** Moves the legacy key-value entries into the migration's key-value store, then clears them. */
fun androidx.compose.runtime.internal.b.U() {
    val storage = c_3 as? SharedPreferences ?: return
    val store = d as com.google.android.exoplayer2.analytics.b
    for ((key, value) in storage.all) {
        if (value != null) {
            store.t(key, value.toString())
        }
    }
    storage.edit().clear().apply()
}

private fun tablesOf(database: SQLiteDatabase): List<String> {
    val names = ArrayList<String>()
    database.query("sqlite_master", arrayOf("name"), "type = ? AND name NOT LIKE ?", arrayOf("table", "sqlite_%"), null, null, null)
        .use { cursor ->
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0))
            }
        }
    return names.filter { it != "android_metadata" }
}

/** A table's columns, none when the database has no such table. */
private fun columnsOf(database: SQLiteDatabase, table: String): Set<String> {
    val exists = database.query("sqlite_master", arrayOf("name"), "type = ? AND name = ?", arrayOf("table", table), null, null, null)
        .use { it.moveToFirst() }
    if (!exists) {
        return emptySet()
    }
    return database.query(table, null, null, null, null, null, null, "0").use { it.columnNames.toSet() }
}
