package com.obrazo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.runtime.snapshots.y;

import java.io.File;

public class MigrationHelper {


    /**
     * Backs up the clientKey from the SQLite database to the SharedPreferences
     * if a database with version lower than 116 is found.
     */
    public static void backupClientKey(Context context) {
        // Check SharedPreferences for existing clientKey
        SharedPreferences prefs = y.b(context);
        // A key counts as present only when it is non-null and non-empty. An empty stored string
        // still lets the backup run.
        boolean hasKeyInPrefs = false;
        if (prefs.contains("mobileClientKey")) {
            String existingKey = prefs.getString("mobileClientKey", null);
            if (existingKey != null && !existingKey.isEmpty()) {
                hasKeyInPrefs = true;
            }
        }
        
        // If a key exists in SharedPreferences, DO NOT check or backup from the old DB.
        if (hasKeyInPrefs) {
            return;
        }

        File dbFile = context.getDatabasePath("sdk_database");
        if (!dbFile.exists()) {
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // Opened read-only so the backup never modifies the database it reads from.
            db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            // The SQLite user_version is 0 for a database that was never versioned, so such files
            // are skipped.
            int version = db.getVersion();

            // Only check for old databases (version < 116)
            if (version > 0 && version < 116) {
                // Only the first row is read.
                cursor = db.rawQuery("SELECT clientKey FROM preferences LIMIT 1", null);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("clientKey");
                    // getColumnIndex returns -1 when the column is absent.
                    if (columnIndex != -1) {
                        String clientKey = cursor.getString(columnIndex);
                        if (clientKey != null && !clientKey.isEmpty()) {
                            prefs.edit().putString("mobileClientKey", clientKey).apply();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing table, is logged and swallowed, so this method never
            // throws to its caller.
            TimberUtils.logException(e);
            TimberUtils.logError("Error during clientKey backup", e);
        } finally {
            if (cursor != null) cursor.close();
            if (db != null && db.isOpen()) db.close();
        }
    }
}
