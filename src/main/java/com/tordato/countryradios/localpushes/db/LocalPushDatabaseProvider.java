/*
 * Lazily builds one Room database for local push alarms and keeps it in
 * LocalPushScheduledAlarmDatabase.instance. It uses check, lock, then recheck, so concurrent first
 * calls through this provider build the database once.
 */
package com.tordato.countryradios.localpushes.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class LocalPushDatabaseProvider {
    public final LocalPushScheduledAlarmDatabase getDatabase(Context context) {
        LocalPushScheduledAlarmDatabase localPushScheduledAlarmDatabase;
        LocalPushScheduledAlarmDatabase localPushScheduledAlarmDatabase2 = LocalPushScheduledAlarmDatabase.instance;
        if (localPushScheduledAlarmDatabase2 != null) {
            return localPushScheduledAlarmDatabase2;
        }
        synchronized (this) {
            // Reads the field again inside the lock, since another thread may have built the
            // database between the first check and acquiring the lock.
            localPushScheduledAlarmDatabase = LocalPushScheduledAlarmDatabase.instance;
            if (localPushScheduledAlarmDatabase == null) {
                RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(), LocalPushScheduledAlarmDatabase.class, "local_push_alarms.db").build();
                LocalPushScheduledAlarmDatabase.instance = (LocalPushScheduledAlarmDatabase) build;
                localPushScheduledAlarmDatabase = (LocalPushScheduledAlarmDatabase) build;
            }
        }
        return localPushScheduledAlarmDatabase;
    }
}
