package com.cyleren

import android.content.ContentValues

/**
 * Reads and writes the rows of the SDK's tables: [query] the rows whose columns equal the values,
 * [insert] a row (replacing one with the same key), [getNameNonBlockingThenWhereMode] deletes the
 * rows whose column holds one of the values.
 */
abstract class TaskDao : KeyValueDatabase() {
    abstract fun query(table: TaskTable, columns: List<String>, values: List<String>): List<Any?>

    abstract fun insert(table: TaskTable, values: ContentValues)

    abstract fun getNameNonBlockingThenWhereMode(table: TaskTable, column: String, values: List<String>)
}
