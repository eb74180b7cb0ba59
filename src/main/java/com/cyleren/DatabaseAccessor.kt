/*
 * Implements the task DAO over SQLite: query ANDs one bound equality test per column and maps each
 * row through the table, insert replaces a row on key conflict, and the delete removes rows whose
 * column matches any value.
 */
package com.cyleren

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The SDK's tables in the database of [helper]. */
class DatabaseAccessor(val helper: SQLiteOpenHelper) : TaskDao() {
    override fun query(table: TaskTable, columns: List<String>, values: List<String>): List<Any?> {
        // No columns gives a null selection, so every row of the table is returned; values bind to
        // the columns by position.
        val selection = columns.joinToString(" AND ") { "$it = ?" }.ifEmpty { null }
        val rows = ArrayList<Any?>()
        helper.readableDatabase.query(table.tableName, null, selection, values.toTypedArray(), null, null, null)
            .use { cursor ->
                while (cursor.moveToNext()) {
                    rows.add(table.fromCursor(cursor))
                }
            }
        return rows
    }

    override fun insert(table: TaskTable, values: ContentValues) {
        helper.writableDatabase.insertWithOnConflict(table.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun getNameNonBlockingThenWhereMode(table: TaskTable, column: String, values: List<String>) {
        // An empty list would produce an invalid "IN ()" clause, so nothing is deleted.
        if (values.isEmpty()) return
        // Three values give "?,?,?", so each value is bound as an argument rather than written
        // into the SQL.
        val marks = values.joinToString(",") { "?" }
        helper.writableDatabase.delete(table.tableName, "$column IN ($marks)", values.toTypedArray())
    }
}
