package com.cyleren.sdk.data.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteFullException
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import com.cyleren.SdkDatabaseHelper
import com.cyleren.SdkHolder
import com.cyleren.TableResolver

class SdkContentProvider : ContentProvider() {
    /**
     * Assigned in onCreate unless already set, and every CRUD method reads it without a check.
     */
    lateinit var databaseHelper: SdkDatabaseHelper

    lateinit var tableResolver: TableResolver

    /**
     * The resolver is fetched from the container on first use, not in onCreate, and then cached.
     */
    fun resolver(): TableResolver {
        if (!::tableResolver.isInitialized) {
            tableResolver = SdkHolder.appContainer.getTableResolver()
        }
        return tableResolver
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // A URI the resolver does not map gives a null table; nothing is deleted and 0 is
        // returned.
        val table = resolver().tableName(uri)
        var result = 0
        if (table != null) {
            result = databaseHelper.writableDatabase.delete(table, selection, selectionArgs)
        }
        return result
    }

    override fun getType(uri: Uri): String {
        // For an unmapped URI the type string ends in "null".
        return resolver().let {
            "vnd.android.cursor.dir/${it.tableName(uri)}"
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val table = resolver().tableName(uri)
        if (table != null) {
            try {
                // CONFLICT_REPLACE makes a row that clashes on a unique key replace the existing
                // row. The request URI is returned whether or not the insert ran.
                databaseHelper.writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            } catch (e: SQLiteFullException) {
                // Storage is full: the row is dropped.
            }
        }
        return uri
    }

    override fun onCreate(): Boolean {
        val serviceLocator = SdkHolder.appContainer
        // The context must be attached before createDatabaseHelper is called.
        serviceLocator.attachContext(context?.applicationContext)
        if (!::databaseHelper.isInitialized) {
            databaseHelper = serviceLocator.createDatabaseHelper()
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val queryBuilder = SQLiteQueryBuilder()
        val table = resolver().tableName(uri) ?: return null
        queryBuilder.tables = table
        return queryBuilder.query(
            databaseHelper.readableDatabase,
            projection,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder
        )
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        // An unmapped URI updates nothing and returns 0.
        val table = resolver().tableName(uri)
        var result = 0
        if (table != null) {
            result = databaseHelper.writableDatabase.update(table, values, selection, selectionArgs)
        }
        return result
    }
}
