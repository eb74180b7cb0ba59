/*
 * Reads and writes rows of the file table as Episode objects through one Room database, overriding
 * the abstract operations of q. Every read binds its arguments to a pooled RoomSQLiteQuery, maps
 * columns by name into Episode, then closes the cursor and releases the query in finally. Every
 * write runs inside beginTransaction and endTransaction, and setTransactionSuccessful is reached
 * only if the statement returns, so a throw rolls the write back. Shared statements are acquired
 * per call and released after the transaction ends. A few methods (c_4, l, c) just wrap another
 * read in a transaction opened here.
 */
package com.garlano.mytunerlib.countrydao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.DeleteByClauseStatement;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.callbacks.Episode;
import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

public final class FileDao extends q {
    /**
     * The single database every method in this class uses; the adapters and statements below are
     * all built on it.
     */
    public final TunesDatabase_Impl __db;
    /**
     * Built with 10 and used by k and p; the adapter built with 11 serves d and n, and the two may
     * write differently, so callers must pick the matching method.
     */
    public final CountryInsertionAdapter __insertionAdapterOfEpisode;
    public final CountryInsertionAdapter __insertionAdapterOfEpisode_1;
    /**
     * Shared statement built with 27, run by a with nothing bound.
     */
    public final DeleteByClauseStatement __preparedStmtOfDeleteAllStoredFiles;
    /**
     * Shared statement built with 25, run by b with one bound long.
     */
    public final DeleteByClauseStatement __preparedStmtOfDeleteAudioById;
    public final DeleteByClauseStatement __preparedStmtOfDeleteAudioBySourceLink;
    /**
     * Shared statement built with 28, run by g with one bound long.
     */
    public final DeleteByClauseStatement __preparedStmtOfSaveEq;
    /**
     * Used by o, which returns the int its handle call reports.
     */
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfEpisode;

    public FileDao(TunesDatabase_Impl tunesDatabase_Impl) {
        this.__db = tunesDatabase_Impl;
        this.__insertionAdapterOfEpisode = new CountryInsertionAdapter(tunesDatabase_Impl, 10);
        this.__insertionAdapterOfEpisode_1 = new CountryInsertionAdapter(tunesDatabase_Impl, 11);
        new EntityDeleteOrUpdateAdapter(tunesDatabase_Impl, 10);
        this.__updateAdapterOfEpisode = new EntityDeleteOrUpdateAdapter(tunesDatabase_Impl, 11);
        new DeleteByClauseStatement(tunesDatabase_Impl, 23);
        this.__preparedStmtOfDeleteAudioById = new DeleteByClauseStatement(tunesDatabase_Impl, 25);
        new DeleteByClauseStatement(tunesDatabase_Impl, 26);
        this.__preparedStmtOfDeleteAllStoredFiles = new DeleteByClauseStatement(tunesDatabase_Impl, 27);
        this.__preparedStmtOfSaveEq = new DeleteByClauseStatement(tunesDatabase_Impl, 28);
        this.__preparedStmtOfDeleteAudioBySourceLink = new DeleteByClauseStatement(tunesDatabase_Impl, 19);
    }

    @Override
    public final Episode h(long value) {
        // Picks the row whose alarm is closest to value; with alarms 100, 180 and 250 and a value
        // of 200, the distances are 100, 20 and 50, so the 180 row wins. On a tie, which row comes
        // first is not fixed by this SQL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM file ORDER BY ABS(alarm - ?) ASC LIMIT 1", 1);
        acquire.bindLong(1, value);
        RoomDatabase roomDatabase = this.__db;
        // Room's guard that throws if this blocking call is made from inside a coroutine
        // transaction on the wrong thread.
        roomDatabase.assertNotSuspendingTransaction();
        Float noFloat = null;
        Episode episode = null;
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the column is missing, so a schema
            // mismatch fails before any value is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "add_favorite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "alarm");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clicked");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "device");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dismiss");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "edit");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "enabled");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "format");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            // On an empty table moveToFirst is false, episode stays null, and h returns null.
            if (query.moveToFirst()) {
                long actionAlarmNotificationDismiss = query.getLong(columnIndexOrThrow);
                long addFavorite = query.getLong(columnIndexOrThrow2);
                long alarm = query.getLong(columnIndexOrThrow3);
                double clicked = query.getDouble(columnIndexOrThrow4);
                double device = query.getDouble(columnIndexOrThrow5);
                // Nullable columns go through isNull so SQL NULL becomes Java null; the primitive
                // reads above would turn a NULL into 0 instead.
                String dismiss = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                Double edit = query.isNull(columnIndexOrThrow7) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow7));
                Float enabled = query.isNull(columnIndexOrThrow8) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow8));
                Float format = query.isNull(columnIndexOrThrow9) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow9));
                Float history = query.isNull(columnIndexOrThrow10) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow10));
                Float image = !query.isNull(columnIndexOrThrow11) ? Float.valueOf(query.getFloat(columnIndexOrThrow11)) : noFloat;
                // Any nonzero stored integer reads as true.
                boolean hardwareModel = query.getInt(columnIndexOrThrow12) != 0;
                episode = new Episode(actionAlarmNotificationDismiss, addFavorite, alarm, clicked, device, dismiss, edit, enabled, format, history, image, hardwareModel);
            }
        } finally {
            // The query must be released only after the cursor is done; once released it returns
            // to Room's pool and must not be touched.
            query.close();
            acquire.release();
        }
        return episode;
    }

    @Override
    public final void a() {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.__preparedStmtOfDeleteAllStoredFiles;
        SupportSQLiteStatement acquire = statement.acquire();
        // Beginning the transaction after acquire means release in finally runs even if the update
        // throws.
        roomDatabase.beginTransaction();
        try {
            // The affected-row count is discarded here, unlike b and g.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Returns the compiled statement to the shared holder, so the next acquire can reuse
            // it instead of compiling again.
            statement.release(acquire);
        }
    }

    @Override
    public final int b(long value) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.__preparedStmtOfDeleteAudioById;
        SupportSQLiteStatement acquire = statement.acquire();
        // Statement 25's text must have exactly one placeholder for this bind.
        acquire.bindLong(1, value);
        roomDatabase.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            statement.release(acquire);
        }
        // executeUpdateDelete reports how many rows the statement changed; 0 when none matched.
        return executeUpdateDelete;
    }

    @Override
    public final List c_4(int i, String s) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.beginTransaction();
        List list;
        try {
            // Reads a single stored file; the arguments are not used here.
            list = e(1);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return list;
    }

    /**
     * The cast throws ClassCastException for any state that is not an Episode. Returns the
     * row id reported by the adapter built with 11.
     */
    @Override
    public final long d(TimedState record) {
        Episode episode = (Episode) record;
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        // If the insert throws, endTransaction runs without the success mark and nothing is
        // committed.
        roomDatabase.beginTransaction();
        long insertAndReturnId;
        try {
            insertAndReturnId = this.__insertionAdapterOfEpisode_1.insertAndReturnId(episode);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final List e(int limit) {
        // SQLite treats a negative LIMIT as no limit; with no ORDER BY, which rows come back is
        // not fixed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM file LIMIT ?", 1);
        acquire.bindLong(1, limit);
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "add_favorite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "alarm");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clicked");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "device");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dismiss");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "edit");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "enabled");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "format");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            // getCount sizes the list up front, so it grows no further while rows are added.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long actionAlarmNotificationDismiss = query.getLong(columnIndexOrThrow);
                long addFavorite = query.getLong(columnIndexOrThrow2);
                long alarm = query.getLong(columnIndexOrThrow3);
                double clicked = query.getDouble(columnIndexOrThrow4);
                double device = query.getDouble(columnIndexOrThrow5);
                String dismiss = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                Double edit = query.isNull(columnIndexOrThrow7) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow7));
                Float enabled = query.isNull(columnIndexOrThrow8) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow8));
                Float format = query.isNull(columnIndexOrThrow9) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow9));
                Float history = query.isNull(columnIndexOrThrow10) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow10));
                Float image = query.isNull(columnIndexOrThrow11) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow11));
                boolean hardwareModel = query.getInt(columnIndexOrThrow12) != 0;
                arrayList.add(new Episode(actionAlarmNotificationDismiss, addFavorite, alarm, clicked, device, dismiss, edit, enabled, format, history, image, hardwareModel));
            }
        } finally {
            query.close();
            acquire.release();
        }
        return arrayList;
    }

    @Override
    public final TimedState f(long id) {
        // An IN list holding a single placeholder acts as an equality test on the id; with no
        // match the method returns null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM file WHERE action_alarm_notification_dismiss IN (?)", 1);
        acquire.bindLong(1, id);
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Float noFloat = null;
        Episode episode = null;
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "add_favorite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "alarm");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clicked");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "device");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dismiss");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "edit");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "enabled");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "format");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            if (query.moveToFirst()) {
                long actionAlarmNotificationDismiss = query.getLong(columnIndexOrThrow);
                long addFavorite = query.getLong(columnIndexOrThrow2);
                long alarm = query.getLong(columnIndexOrThrow3);
                double clicked = query.getDouble(columnIndexOrThrow4);
                double device = query.getDouble(columnIndexOrThrow5);
                String dismiss = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                Double edit = query.isNull(columnIndexOrThrow7) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow7));
                Float enabled = query.isNull(columnIndexOrThrow8) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow8));
                Float format = query.isNull(columnIndexOrThrow9) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow9));
                Float history = query.isNull(columnIndexOrThrow10) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow10));
                Float image = !query.isNull(columnIndexOrThrow11) ? Float.valueOf(query.getFloat(columnIndexOrThrow11)) : noFloat;
                boolean hardwareModel = query.getInt(columnIndexOrThrow12) != 0;
                episode = new Episode(actionAlarmNotificationDismiss, addFavorite, alarm, clicked, device, dismiss, edit, enabled, format, history, image, hardwareModel);
            }
        } finally {
            query.close();
            acquire.release();
        }
        return episode;
    }

    @Override
    public final int g(long value) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.__preparedStmtOfSaveEq;
        SupportSQLiteStatement acquire = statement.acquire();
        // Statement 28's text must have exactly one placeholder.
        acquire.bindLong(1, value);
        roomDatabase.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            statement.release(acquire);
        }
        return executeUpdateDelete;
    }

    @Override
    public final int i(List list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM file WHERE action_alarm_notification_dismiss IN (");
        // Adds one placeholder per element, so three ids give "IN (?,?,?)". A list longer than
        // SQLite's host-parameter limit makes compileStatement fail.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(newStringBuilder.append(")").toString());
        int index = 1;
        // The unchecked cast means a non-Long element throws ClassCastException during iteration.
        // A null element is bound as NULL, and NULL never matches in an IN list.
        for (Long l : (List<Long>) list) {
            if (l == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, l);
            }
            index++;
        }
        // The statement is compiled and bound before the transaction opens, so a binding error
        // leaves no transaction to end.
        roomDatabase.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return executeUpdateDelete;
    }

    @Override
    public final List j(int limit) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM file WHERE hardware_model = ? ORDER BY alarm DESC LIMIT ?", 2);
        // Placeholder 1 is always 0, so only rows whose hardware_model is 0 are listed, newest
        // alarm first, at most limit of them.
        acquire.bindLong(1, 0);
        acquire.bindLong(2, limit);
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "add_favorite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "alarm");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "clicked");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "device");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dismiss");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "edit");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "enabled");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "format");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long actionAlarmNotificationDismiss = query.getLong(columnIndexOrThrow);
                long addFavorite = query.getLong(columnIndexOrThrow2);
                long alarm = query.getLong(columnIndexOrThrow3);
                double clicked = query.getDouble(columnIndexOrThrow4);
                double device = query.getDouble(columnIndexOrThrow5);
                String dismiss = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                Double edit = query.isNull(columnIndexOrThrow7) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow7));
                Float enabled = query.isNull(columnIndexOrThrow8) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow8));
                Float format = query.isNull(columnIndexOrThrow9) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow9));
                Float history = query.isNull(columnIndexOrThrow10) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow10));
                Float image = query.isNull(columnIndexOrThrow11) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow11));
                boolean hardwareModel = query.getInt(columnIndexOrThrow12) != 0;
                arrayList.add(new Episode(actionAlarmNotificationDismiss, addFavorite, alarm, clicked, device, dismiss, edit, enabled, format, history, image, hardwareModel));
            }
        } finally {
            query.close();
            acquire.release();
        }
        return arrayList;
    }

    @Override
    public final long k(TimedState record) {
        Episode episode = (Episode) record;
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        long insertAndReturnId;
        try {
            // Uses the adapter built with 10; d performs the same insert through the one built
            // with 11.
            insertAndReturnId = this.__insertionAdapterOfEpisode.insertAndReturnId(episode);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final TimedState l(long value, String s) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.beginTransaction();
        Episode episode;
        try {
            // s is not used; this returns h's closest-alarm row, or null on an empty table, read
            // inside the transaction opened here.
            episode = h(value);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return episode;
    }

    @Override
    public final int m(ArrayList list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Placeholder 1 holds the new hardware_model value and the ids start at index 2; [5, 9]
        // binds 1, 5, 9 to "... = ? WHERE ... in (?,?)". Rows set to 1 stop appearing in j, which
        // lists only rows with 0.
        newStringBuilder.append("UPDATE file SET hardware_model = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(newStringBuilder.append(")").toString());
        // The value 1 is fixed here, so this method can only set the flag, never clear it.
        compileStatement.bindLong(1, 1);
        int index = 2;
        for (Long l : (ArrayList<Long>) list) {
            if (l == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, l);
            }
            index++;
        }
        roomDatabase.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // The count of rows changed; ids that match no row add nothing.
        return executeUpdateDelete;
    }

    @Override
    public final List n(List list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        List ids;
        try {
            // All rows go in under one transaction, so if any insert throws none are committed;
            // the returned ids follow the list's order.
            ids = this.__insertionAdapterOfEpisode_1.insertAndReturnIdsList(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return ids;
    }

    @Override
    public final int o(TrackRecord entity) {
        // The double cast compiles, but it throws ClassCastException at run time unless the object
        // really is an Episode.
        Episode episode = (Episode) (Object) entity;
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        int handle;
        try {
            // The transaction is marked successful only after handle returns.
            handle = this.__updateAdapterOfEpisode.handle(episode);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return handle;
    }

    @Override
    public final List p(List list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        List ids;
        try {
            // Same as n, but through the adapter built with 10.
            ids = this.__insertionAdapterOfEpisode.insertAndReturnIdsList(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return ids;
    }

    @Override
    public final TimedState c(int i, String s) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.beginTransaction();
        Episode episode;
        try {
            // The cast sits inside try, so a non-Episode result throws before the success mark and
            // the transaction rolls back; a null result passes the cast and is returned.
            episode = (Episode) super.c(i, s);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return episode;
    }
}
