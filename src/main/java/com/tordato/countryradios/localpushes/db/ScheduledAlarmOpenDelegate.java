/*
 * Hooks the local push alarm database into Room's open lifecycle for schema version 1. On creation
 * it makes the scheduled_alarms table and Room's master table, which holds the identity hash. A
 * destructive reset drops scheduled_alarms, and each open hands the connection to the database's
 * invalidation tracker. Validation compares the table on disk with the expected four columns and
 * three-part primary key, and reports a mismatch as a result instead of throwing.
 */
package com.tordato.countryradios.localpushes.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import com.facebook.appevents.x;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ScheduledAlarmOpenDelegate extends RoomOpenDelegate {

    public final LocalPushScheduledAlarmDatabase_Impl database;

    public ScheduledAlarmOpenDelegate(LocalPushScheduledAlarmDatabase_Impl localPushScheduledAlarmDatabase_Impl) {
        // Takes schema version 1 and two hashes; the first is the same value that createAllTables
        // writes into room_master_table.
        super(1, "1ae43528d69f0eb70fd1ebd9f9e2c7b8", "89561cb6c194d55c53bfc9e40c244dcf");
        this.database = localPushScheduledAlarmDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection connection) {
        // The composite key allows one row per category, day and offset; request_code is the only
        // column outside the key.
        x.h(connection, "CREATE TABLE IF NOT EXISTS `scheduled_alarms` (`category_key` TEXT NOT NULL, `days_after_first_open` INTEGER NOT NULL, `offset_minutes` INTEGER NOT NULL, `request_code` INTEGER NOT NULL, PRIMARY KEY(`category_key`, `days_after_first_open`, `offset_minutes`))");
        x.h(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single master row, even if this runs again.
        x.h(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ae43528d69f0eb70fd1ebd9f9e2c7b8')");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection connection) {
        x.h(connection, "DROP TABLE IF EXISTS `scheduled_alarms`");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection connection) {
        // Sets up the invalidation tracker on this connection each time the database opens.
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The fourth argument is the position in the primary key: 1 to 3 give the key order, and 0
        // on request_code marks it as outside the key.
        linkedHashMap.put("category_key", new TableInfo.Column("category_key", "TEXT", true, 1, null, 1));
        linkedHashMap.put("days_after_first_open", new TableInfo.Column("days_after_first_open", "INTEGER", true, 2, null, 1));
        linkedHashMap.put("offset_minutes", new TableInfo.Column("offset_minutes", "INTEGER", true, 3, null, 1));
        linkedHashMap.put("request_code", new TableInfo.Column("request_code", "INTEGER", true, 0, null, 1));
        // Both sets stay empty because the expected table has no foreign keys and no indices.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("scheduled_alarms", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableInfo read = TableInfo.Companion.read(connection, "scheduled_alarms");
        // Any difference from the on-disk table makes validation fail, carrying the expected and
        // found descriptions.
        if (tableInfo.equals(read)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        return new RoomOpenDelegate.ValidationResult(false, androidx.media3.container.b.i("scheduled_alarms(com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmEntity).\n Expected:\n", tableInfo, "\n Found:\n", read));
    }
}
