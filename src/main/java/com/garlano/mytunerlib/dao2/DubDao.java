/*
 * Reads and writes rows of the dub table through Room, turning each cursor row into a MediaItem
 * and handing MediaItem values to prebuilt adapters and statements. The constructor builds the
 * reusable statements once against the shared TunesDatabase_Impl, and each method acquires what it
 * needs, runs it and releases it. Every write runs between beginTransaction and endTransaction,
 * with setTransactionSuccessful as its last step before the finally, so an exception rolls the
 * write back. m and j work as a pair: m sets hardware_model to 1 for the given ids, while j lists
 * only rows where it is still 0.
 */
package com.garlano.mytunerlib.dao2;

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
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.media.MediaItem;
import com.garlano.mytunerlib.media.source.MediaPlatformAdapter;
import com.garlano.mytunerlib.player.compat.PlayerAdapter;
import com.garlano.mytunerlib.countrydao.DeleteQueryStatement;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DubDao extends q {

    /**
     * Shared by every method; all queries and transactions here run against this one database
     * object.
     */
    public final TunesDatabase_Impl database;

    /**
     * Used by k and p. It and dubReplaceAdapter are the same class built with different integer
     * codes, so the SQL each one runs is decided inside CountryInsertionAdapter.
     */
    public final CountryInsertionAdapter dubInsertAdapter;
    /**
     * Used by d for single inserts and n for batch inserts.
     */
    public final CountryInsertionAdapter dubReplaceAdapter;
    /**
     * Used only by o.
     */
    public final EntityDeleteOrUpdateAdapter dubDeleteOrUpdateAdapter;
    /**
     * Run by b with one long bound to its first parameter.
     */
    public final DeleteQueryStatement deleteByIdStatement;
    /**
     * Run by a with no bound parameters.
     */
    public final DeleteQueryStatement deleteAllStatement;
    /**
     * Run by g with one long bound to its first parameter.
     */
    public final DeleteQueryStatement deleteByTimeStatement;

    /**
     * Builds each shared statement once, so later calls reuse compiled SQL instead of compiling it
     * on every call; the adapters also receive this DAO.
     */
    public DubDao(TunesDatabase_Impl tunesDatabase_Impl) {
        this.database = tunesDatabase_Impl;
        this.dubInsertAdapter = new CountryInsertionAdapter(this, tunesDatabase_Impl, 22);
        this.dubReplaceAdapter = new CountryInsertionAdapter(this, tunesDatabase_Impl, 23);
        new EntityDeleteOrUpdateAdapter(tunesDatabase_Impl, 22);
        this.dubDeleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter(this, tunesDatabase_Impl, 23);
        new DeleteQueryStatement(tunesDatabase_Impl, 23);
        this.deleteByIdStatement = new DeleteQueryStatement(tunesDatabase_Impl, 24);
        new DeleteQueryStatement(tunesDatabase_Impl, 25);
        this.deleteAllStatement = new DeleteQueryStatement(tunesDatabase_Impl, 26);
        this.deleteByTimeStatement = new DeleteQueryStatement(tunesDatabase_Impl, 27);
    }

    /**
     * Runs deleteAllStatement inside a transaction; the count of deleted rows is discarded.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final void a() {
        RoomDatabase roomDatabase = this.database;
        // Room throws IllegalStateException here if a suspending transaction is active and this
        // blocking call comes from outside its coroutine context.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllStatement;
        // acquire hands out the cached compiled statement, or a fresh one while that is in use,
        // and must be paired with the release in the finally.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Reached only if the delete finished; if executeUpdateDelete throws, endTransaction
            // rolls the delete back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Runs after the transaction ends, even on failure, so the next acquire can reuse the
            // statement.
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Binds value as the first parameter of deleteByIdStatement and returns how many rows it
     * changed, 0 when nothing matched.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int b(long value) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteByIdStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, value);
        roomDatabase.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Returns at most one row, the one with the largest add_event_reminder whose
     * filter_selected_origin equals str and image_id equals i; the list is empty when nothing
     * matches.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List c_4(int i, String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        // A null str binds SQL NULL, and = NULL is never true, so a null origin always yields an
        // empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, i);
        // The LIMIT is fixed at 1 here, unlike e and j, where the caller supplies it.
        acquire.bindLong(3, 1);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // With false and null, the cursor is read directly without being copied first, and no
        // cancellation signal is attached.
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // Indexes are looked up by name, so if one of these seven columns is dropped or
            // renamed this throws IllegalArgumentException instead of reading the wrong column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "airplay");
            ArrayList arrayList = new ArrayList(query.getCount());
            // moveToNext starts before the first row, so each row is visited once and an empty
            // result leaves the list empty.
            while (query.moveToNext()) {
                long rowId = query.getLong(columnIndexOrThrow);
                // Column mapping shared by every query here: the id as a long, a nullable origin
                // string, genre_id and add_event_reminder as longs, hardware_model as a boolean
                // where any nonzero int is true, image_id through
                // MediaPlatformAdapter.getFormatAt, and a nullable airplay string through
                // PlayerAdapter.fromJson.
                MediaItem mediaItem = new MediaItem(rowId, query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow6)), PlayerAdapter.fromJson(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                arrayList.add(mediaItem);
            }
            return arrayList;
        } finally {
            // Closes the cursor and then returns the query object to Room's pool; both run even if
            // the mapping throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Inserts one MediaItem through dubReplaceAdapter inside a transaction and returns the row id
     * the adapter reports. A value that is not a MediaItem fails the cast with ClassCastException
     * before any database work.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final long d(TimedState timedState) {
        MediaItem mediaItem = (MediaItem) timedState;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = this.dubReplaceAdapter.insertAndReturnId(mediaItem);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Lists the i rows with the largest add_event_reminder across the whole table, in descending
     * order. With i = 3 and ten rows, three come back; i = 0 gives an empty list, and SQLite
     * treats a negative LIMIT as no limit, so every row is returned.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List e(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dub ORDER BY add_event_reminder DESC LIMIT ?", 1);
        acquire.bindLong(1, i);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "airplay");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long rowId = query.getLong(columnIndexOrThrow);
                MediaItem mediaItem = new MediaItem(rowId, query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow6)), PlayerAdapter.fromJson(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                arrayList.add(mediaItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Looks up one row by id. IN (?) with a single placeholder behaves like equality, so the
     * result is that row, or null when no row has that id.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState f(long id) {
        MediaItem mediaItem;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE action_alarm_notification_dismiss IN (?)", 1);
        acquire.bindLong(1, id);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "airplay");
            // moveToFirst is false on an empty cursor, which leads to the null result.
            if (query.moveToFirst()) {
                long rowId = query.getLong(columnIndexOrThrow);
                mediaItem = new MediaItem(rowId, query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow6)), PlayerAdapter.fromJson(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
            } else {
                mediaItem = null;
            }
            return mediaItem;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same steps as b, but runs deleteByTimeStatement with value as its only parameter and returns
     * the number of rows changed.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int g(long value) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteByTimeStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, value);
        roomDatabase.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Finds the row whose genre_id is nearest to value. For genre_id values 100, 250 and 400 and
     * value 300, the distances are 200, 50 and 100, so the 250 row is returned. The SQL fixes no
     * order for rows at equal distance, and an empty table gives null.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState h(long value) {
        MediaItem mediaItem;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dub ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 1);
        acquire.bindLong(1, value);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "airplay");
            if (query.moveToFirst()) {
                long rowId = query.getLong(columnIndexOrThrow);
                mediaItem = new MediaItem(rowId, query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow6)), PlayerAdapter.fromJson(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
            } else {
                mediaItem = null;
            }
            return mediaItem;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes every row whose id is in list and returns the count removed. The SQL is built on
     * each call because the number of placeholders follows the list size: three ids give IN
     * (?,?,?), bound to positions 1 to 3 in list order.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int i(List list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM dub WHERE action_alarm_notification_dismiss IN (");
        // An empty list produces IN (), which SQLite accepts and which matches nothing, so the
        // method returns 0.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // Compiled on each call rather than taken from a shared statement, since the text changes
        // with the list length.
        SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Long l : (List<Long>) list) {
            // A null id binds SQL NULL, which matches no row under IN, so it removes nothing.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        roomDatabase.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Lists up to i rows with hardware_model 0, those with the largest add_event_reminder first,
     * which excludes rows that m has set to 1.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List j(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?", 2);
        // The 0 is fixed; the caller controls only the LIMIT in position 2.
        acquire.bindLong(1, 0);
        acquire.bindLong(2, i);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "airplay");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long rowId = query.getLong(columnIndexOrThrow);
                MediaItem mediaItem = new MediaItem(rowId, query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow6)), PlayerAdapter.fromJson(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                arrayList.add(mediaItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same steps as d, but the single-row insert goes through dubInsertAdapter; returns the id the
     * adapter reports.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final long k(TimedState timedState) {
        MediaItem mediaItem = (MediaItem) timedState;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = this.dubInsertAdapter.insertAndReturnId(mediaItem);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Nearest-genre_id lookup like h, limited to rows whose filter_selected_origin equals str.
     * With rows at genre_id 10 and 40 and value 30, the 40 row wins at distance 10. A null str
     * binds NULL, which matches no row, so the result is null.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState l(long value, String str) {
        MediaItem mediaItem;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, value);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "airplay");
            if (query.moveToFirst()) {
                long rowId = query.getLong(columnIndexOrThrow);
                mediaItem = new MediaItem(rowId, query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow6)), PlayerAdapter.fromJson(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
            } else {
                mediaItem = null;
            }
            return mediaItem;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Sets hardware_model to 1 on every row whose id is in arrayList and returns the number of
     * rows updated. For ids 7 and 9 the statement ends in (?,?), with 1 bound at position 1, 7 at
     * position 2 and 9 at position 3.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int m(ArrayList arrayList) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE dub SET hardware_model = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        StringUtil.appendPlaceholders(newStringBuilder, arrayList.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(newStringBuilder.toString());
        compileStatement.bindLong(1, 1);
        // Ids start at position 2 because position 1 holds the new hardware_model value.
        int i = 2;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Long l = (Long) it.next();
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        roomDatabase.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Batch insert through dubReplaceAdapter. One transaction wraps the whole list, so an
     * exception partway through rolls back every row inserted so far and no result is returned.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List n(List list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            List insertAndReturnIdsList = this.dubReplaceAdapter.insertAndReturnIdsList(list);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Passes the record to dubDeleteOrUpdateAdapter.handle inside a transaction and returns the
     * int it yields. The parameter is typed TrackRecord but is cast to MediaItem through Object,
     * so only a value that really is a MediaItem gets past the cast.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int o(TrackRecord trackRecord) {
        MediaItem mediaItem = (MediaItem) (Object) trackRecord;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            int handle = this.dubDeleteOrUpdateAdapter.handle(mediaItem);
            roomDatabase.setTransactionSuccessful();
            return handle;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Same as n, but the inserts go through dubInsertAdapter.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List p(List list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            List insertAndReturnIdsList = this.dubInsertAdapter.insertAndReturnIdsList(list);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Runs the inherited c inside one transaction on this database, so any database work it does
     * through this DAO commits or rolls back as a unit, then casts the result to MediaItem. Unlike
     * the other methods, it does not call assertNotSuspendingTransaction first.
     */
    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState c(int i, String str) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            MediaItem mediaItem = (MediaItem) super.c(i, str);
            roomDatabase.setTransactionSuccessful();
            return mediaItem;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
