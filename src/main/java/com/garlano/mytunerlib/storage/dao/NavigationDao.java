/*
 * Reads and writes rows of the navigation table through Room, turning each row into a
 * PlaylistEvent built from the action_alarm_notification_dismiss, changed, address, burst and
 * add_event_reminder columns. Reads acquire a pooled RoomSQLiteQuery and a Cursor and release both
 * in finally blocks. Writes run in a transaction that is marked successful only after the
 * statement or adapter call returns, so an exception rolls the write back. Several methods rerun
 * another read (e, h, or the superclass c) inside a transaction.
 */
package com.garlano.mytunerlib.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.callbacks.converters.lists.StringListConverter;
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.countrydao.DeleteQueryStatement;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

public final class NavigationDao extends q {

    /**
     * Supplies the transactions, compiled statements and queries used by the methods below.
     */
    public final TunesDatabase_Impl database;
    /**
     * Used by k and p for single and batch inserts; upsertAdapter plays the same role for d and n.
     * Each call returns the new row id or ids.
     */
    public final CountryInsertionAdapter insertAdapter;
    public final CountryInsertionAdapter upsertAdapter;
    /**
     * Used only by o.
     */
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    /**
     * Executed by b with the id bound to its first parameter; deleteAllStatement is executed by a.
     */
    public final DeleteQueryStatement deleteByIdStatement;
    public final DeleteQueryStatement deleteAllStatement;

    public NavigationDao(TunesDatabase_Impl database){
        this.database = database;
        this.insertAdapter = new CountryInsertionAdapter(this, database, 18);
        this.upsertAdapter = new CountryInsertionAdapter(this, database, 19);
        new EntityDeleteOrUpdateAdapter(database, 18);
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(this, database,19);
        new DeleteQueryStatement(database, 15);
        this.deleteByIdStatement = new DeleteQueryStatement(database, 16);
        new DeleteQueryStatement(database, 17);
        this.deleteAllStatement = new DeleteQueryStatement(database, 18);
    }

    /**
     * Picks the row whose add_event_reminder is closest to reminder. With rows at 90 and 130 and a
     * reminder of 100, the distances are 10 and 30, so the row at 90 is chosen. Returns null when
     * the table has no rows.
     */
    @Override
    public final PlaylistEvent h(long reminder) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM navigation ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1",
                1);
        query.bindLong(1, reminder);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        PlaylistEvent event = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column indexes are looked up by name once per call, and a missing column makes the
            // lookup throw.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int burstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "burst");
            int reminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                int changed = cursor.getInt(changedIndex);
                // A NULL address column is passed to the converter as null instead of being read
                // as a string.
                ArrayList addresses = StringListConverter.fromString(!cursor.isNull(addressIndex)
                        ? cursor.getString(addressIndex) : null);
                long burst = cursor.getLong(burstIndex);
                long eventReminder = cursor.getLong(reminderIndex);
                // The constructor takes changed before id, unlike the order in which the columns
                // are read.
                event = new PlaylistEvent(changed, id, burst, eventReminder, addresses);
            }
        } finally {
            // The query goes back to Room's shared pool on release and must not be used after this
            // point.
            cursor.close();
            query.release();
        }
        return event;
    }

    /**
     * Runs the shared deleteAllStatement in a transaction and discards the affected-row count. The
     * statement is released in finally so that it can be acquired again even after an exception.
     */
    @Override
    public final void a() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement shared = this.deleteAllStatement;
        SupportSQLiteStatement statement = shared.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Binds id to parameter 1 of deleteByIdStatement and returns the count from
     * executeUpdateDelete, which is 0 when nothing matched.
     */
    @Override
    public final int b(long id) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement shared = this.deleteByIdStatement;
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, id);
        db.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(statement);
        }
        return deleted;
    }

    /**
     * Returns the result of e(1) read inside a transaction, so at most one row comes back;
     * position and key do not change the result.
     */
    @Override
    public final List c_4(int position, String key) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        List list;
        try {
            list = e(1);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return list;
    }

    /**
     * The request must be a PlaylistEvent or the cast throws. The id from upsertAdapter is
     * returned only after the transaction has ended.
     */
    @Override
    public final long d(TimedState request) {
        PlaylistEvent event = (PlaylistEvent) request;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long insertedId;
        try {
            insertedId = upsertAdapter.insertAndReturnId(event);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return insertedId;
    }

    /**
     * Returns up to limit rows in whatever order SQLite yields them, since there is no ORDER BY. A
     * negative limit removes the bound in SQLite, and an empty table gives an empty list.
     */
    @Override
    public final List e(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM navigation LIMIT ?", 1);
        query.bindLong(1, limit);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int burstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "burst");
            int reminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            // Presizes the list to the cursor's row count.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                int changed = cursor.getInt(changedIndex);
                ArrayList addresses = StringListConverter.fromString(cursor.isNull(addressIndex) ? null
                        : cursor.getString(addressIndex));
                long burst = cursor.getLong(burstIndex);
                long reminder = cursor.getLong(reminderIndex);
                list.add(new PlaylistEvent(changed, id, burst, reminder, addresses));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Looks up a single row by id and returns null when none matches.
     */
    @Override
    public final TimedState f(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM navigation WHERE action_alarm_notification_dismiss IN (?)",
                1);
        query.bindLong(1, id);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        PlaylistEvent event = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int burstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "burst");
            int reminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idIndex);
                int changed = cursor.getInt(changedIndex);
                ArrayList addresses = StringListConverter.fromString(!cursor.isNull(addressIndex)
                        ? cursor.getString(addressIndex) : null);
                long burst = cursor.getLong(burstIndex);
                long reminder = cursor.getLong(reminderIndex);
                event = new PlaylistEvent(changed, rowId, burst, reminder, addresses);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return event;
    }

    @Override
    public final int g(long id) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return 0;
    }

    /**
     * Builds one placeholder per id: ids [4, 9] give IN (?,?), with 4 bound at index 1 and 9 at
     * index 2. A null entry is bound as NULL, which matches no row under IN. Returns the number of
     * deleted rows.
     */
    @Override
    public final int i(List ids) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM navigation WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        // Compiled anew on each call because the placeholder count depends on ids.size().
        SupportSQLiteStatement statement = db.compileStatement(builder.append(")").toString());
        int index = 1;
        for (Long id : (List<Long>) ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        // The arguments are bound before the transaction begins, and the statement executes inside
        // it.
        db.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return deleted;
    }

    /**
     * Runs e(limit) inside a transaction and returns its list unchanged.
     */
    @Override
    public final List j(int limit) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        List list;
        try {
            list = e(limit);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return list;
    }

    /**
     * Same flow as d, but through insertAdapter.
     */
    @Override
    public final long k(TimedState request) {
        PlaylistEvent event = (PlaylistEvent) request;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long insertedId;
        try {
            insertedId = insertAdapter.insertAndReturnId(event);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return insertedId;
    }

    /**
     * Runs h(value) inside a transaction and returns the closest row, or null.
     */
    @Override
    public final TimedState l(long value, String target) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        PlaylistEvent event;
        try {
            event = h(value);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return event;
    }

    @Override
    public final int m(ArrayList keys) {
        return 0;
    }

    /**
     * Batch counterpart of d. All requests go through upsertAdapter in one transaction, so an
     * exception from the adapter rolls back the whole batch.
     */
    @Override
    public final List n(List requests) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        List ids;
        try {
            ids = upsertAdapter.insertAndReturnIdsList(requests);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ids;
    }

    /**
     * The record is cast through Object to PlaylistEvent, so a TrackRecord that is not one fails
     * with ClassCastException. The value from deleteAdapter.handle is returned.
     */
    @Override
    public final int o(TrackRecord record) {
        PlaylistEvent event = (PlaylistEvent) (Object) record;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        int handled;
        try {
            handled = deleteAdapter.handle(event);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return handled;
    }

    /**
     * Batch counterpart of k, sending all requests through insertAdapter in one transaction.
     */
    @Override
    public final List p(List requests) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        List ids;
        try {
            ids = insertAdapter.insertAndReturnIdsList(requests);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ids;
    }

    /**
     * Wraps the superclass c in a transaction and casts its result to PlaylistEvent.
     */
    @Override
    public final TimedState c(int position, String key) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        PlaylistEvent event;
        try {
            event = (PlaylistEvent) super.c(position, key);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return event;
    }
}
