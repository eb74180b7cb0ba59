/*
 * A greenDAO open helper that creates all tables for a new database. On upgrade it adds the
 * columns that older schemas lack. The version checks are independent ifs, so a database several
 * versions behind receives every missing step in order.
 */
package com.garlano.mytuner.dataprovider.db;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    public DatabaseOpenHelper(Context context, String name) {
        super(context, name, null);
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        final String SQLITE_EMPTY_STRING = "''";
        // From version 1030000 both ALTERs run. From 1045000 only the regional_slug one runs.
        if (oldVersion < 1040000) {
            // SQLite needs a default to add a NOT NULL column to existing rows, and the empty
            // string satisfies it.
            final String ALTER_TABLE_STREAM_ADD_COLUMN_PARAMS = "ALTER TABLE \"stream\" ADD COLUMN " +
                    "'params_json' TEXT NOT NULL DEFAULT " + SQLITE_EMPTY_STRING + ";";
            db.execSQL(ALTER_TABLE_STREAM_ADD_COLUMN_PARAMS);
        }
        if (oldVersion < 1047000) {
            final String ALTER_TABLE_RADIO_ADD_COLUMN_REGIONAL_SLUG = "ALTER TABLE \"radio\" ADD COLUMN " +
                    "'regional_slug' TEXT NOT NULL DEFAULT " + SQLITE_EMPTY_STRING + ";";
            db.execSQL(ALTER_TABLE_RADIO_ADD_COLUMN_REGIONAL_SLUG);
        }
    }
}
