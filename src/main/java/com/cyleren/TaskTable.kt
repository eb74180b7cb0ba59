package com.cyleren

import android.content.ContentValues
import android.database.Cursor

/** A table of the SDK's database: its name and how its rows map to items. */
interface TaskTable {
    val tableName: String

    fun toContentValues(item: Any?): ContentValues

    fun fromCursor(cursor: Cursor): Any?
}
