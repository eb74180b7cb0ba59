/*
 * Reads and writes rows of the equalizer table through the TunesDatabase_Impl handed to the
 * constructor, and maps each result row by column name onto an EqualizerEntity. The constructor
 * builds the insert, update and delete helpers once. The fixed-SQL deletes acquire a shared
 * statement, bind it, run it and release it. The IN-list delete and update instead compile fresh
 * SQL sized to the list on each call. Every write runs between beginTransaction and endTransaction
 * and is marked successful only after it completes, so an exception rolls it back. Every method
 * except c first asserts that it is not inside a suspending transaction, and c wraps the inherited
 * c in one transaction.
 */
package com.garlano.mytunerlib.database3;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.ui.toggle.EqualizerEntity;
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.kinds.Kind;
import com.garlano.mytunerlib.media.source.MediaPlatformAdapter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EqualizerDao extends q {
    /**
     * The one database every method runs against; its transaction calls group each write so that
     * it commits whole or not at all.
     */
    public final TunesDatabase_Impl database;
    /**
     * Shared statement run by a() with no bound arguments; it is acquired and released on each
     * call so the compiled statement can be reused.
     */
    public final DeleteQueryStatement deleteAllStatement;
    /**
     * Shared statement run by b(long), which binds one long at index 1 before executing it.
     */
    public final com.garlano.mytunerlib.countrydao.DeleteQueryStatement deleteByIdStatement;
    /**
     * Shared statement run by g(long), which binds one long at index 1; it follows the same
     * pattern as deleteByIdStatement but is a separate statement built with a different code.
     */
    public final DeleteQueryStatement deleteByValueStatement;
    /**
     * Adapter used by d and n for single and batch inserts.
     */
    public final CountryInsertionAdapter insertEqualizerAdapter;
    /**
     * Adapter used by k and p; it is called the same way as insertEqualizerAdapter but is built
     * with a different code.
     */
    public final CountryInsertionAdapter replaceEqualizerAdapter;
    /**
     * Adapter whose handle(entity) is called by o(), which returns its int result.
     */
    public final EntityDeleteOrUpdateAdapter updateEqualizerAdapter;

    /**
     * Builds each kept adapter and statement once from the same database, so later calls only
     * acquire, bind and execute. The adapters receive this DAO as well as the database.
     */
    public EqualizerDao(TunesDatabase_Impl tunesDatabase_Impl) {
        this.database = tunesDatabase_Impl;
        this.replaceEqualizerAdapter = new CountryInsertionAdapter(this, tunesDatabase_Impl, 24);
        this.insertEqualizerAdapter = new CountryInsertionAdapter(this, tunesDatabase_Impl, 25);
        new EntityDeleteOrUpdateAdapter(tunesDatabase_Impl, 24);
        this.updateEqualizerAdapter = new EntityDeleteOrUpdateAdapter(this, tunesDatabase_Impl, 25);
        new com.garlano.mytunerlib.countrydao.DeleteQueryStatement(tunesDatabase_Impl, 28);
        this.deleteByIdStatement = new com.garlano.mytunerlib.countrydao.DeleteQueryStatement(tunesDatabase_Impl, 29);
        new DeleteQueryStatement(tunesDatabase_Impl, 0);
        this.deleteAllStatement = new DeleteQueryStatement(tunesDatabase_Impl, 1);
        this.deleteByValueStatement = new DeleteQueryStatement(tunesDatabase_Impl, 2);
    }

    /**
     * Binds j to the statement's only parameter and returns executeUpdateDelete's count of
     * affected rows, which is 0 when nothing matched. The transaction is marked successful only
     * after execution returns. If execution throws, endTransaction in finally rolls the change
     * back, and the statement is then handed back for reuse.
     */
    @Override
    public final int g(long j) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        // Fails fast when called from inside a suspending transaction, which this blocking method
        // must not join.
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteByValueStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        acquire.bindLong(1, j);
        tunesDatabase_Impl.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
            // Release sits in finally after endTransaction so that even a failed execution returns
            // the shared statement; skipping it would leave the statement held.
            statement.release(acquire);
        }
    }

    /**
     * Same shape as g, but binds nothing and discards the affected-row count, so callers cannot
     * tell how many rows changed.
     */
    @Override
    public final void a() {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteAllStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        tunesDatabase_Impl.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
        } finally {
            tunesDatabase_Impl.endTransaction();
            statement.release(acquire);
        }
    }

    /**
     * Same as g but through deleteByIdStatement; returns the number of rows affected.
     */
    @Override
    public final int b(long j) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteByIdStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        acquire.bindLong(1, j);
        tunesDatabase_Impl.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
            statement.release(acquire);
        }
    }

    /**
     * Returns at most one row as a list, because the LIMIT placeholder is always bound to 1. That
     * row is the one with the given filter_selected_origin and image_id i that has the largest
     * add_event_reminder. An empty table or no match gives an empty list.
     */
    @Override
    public final List c_4(int i, String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM equalizer WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        // A null str is bound as SQL NULL, and "= NULL" is never true in SQLite, so a null
        // argument always yields an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, i);
        acquire.bindLong(3, 1);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal; both the
        // cursor and the pooled query must be freed in finally.
        Cursor query = DBUtil.query(tunesDatabase_Impl, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter. A missing column throws IllegalArgumentException rather
            // than reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "artwork");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ignore");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "share");
            // Sized to the row count so the list never has to grow while it fills.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                // Constructor arguments follow a fixed order: action_alarm_notification_dismiss,
                // filter_selected_origin, genre_id, artwork, ignore, add_event_reminder,
                // hardware_model, image_id and share. hardware_model becomes a boolean, and any
                // non-zero int reads as true. image_id is turned into a Kind by getFormatAt. Long
                // columns are read with getLong, which gives 0 for NULL, while the string columns
                // keep null explicitly.
                arrayList.add(new EqualizerEntity(j, string, j2, string2, string3, query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and then releasing the query in finally frees both resources even
            // if mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Looks up the row whose action_alarm_notification_dismiss equals j, since a one-element IN
     * behaves as "=". Returns that row, or null when none exists. Only the first row is read, so
     * if several rows share that value the rest are ignored.
     */
    @Override
    public final TimedState f(long j) {
        EqualizerEntity equalizerEntity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM equalizer WHERE action_alarm_notification_dismiss IN (?)", 1);
        acquire.bindLong(1, j);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(tunesDatabase_Impl, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "artwork");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ignore");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "share");
            // A false result from moveToFirst means the query matched nothing, which leads to the
            // null return.
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j3 = query.getLong(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                long j4 = query.getLong(columnIndexOrThrow6);
                boolean z = query.getInt(columnIndexOrThrow7) != 0;
                Kind formatAt = MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow8));
                String string4 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                equalizerEntity = new EqualizerEntity(j2, string, j3, string2, string3, j4, z, formatAt, string4);
            } else {
                equalizerEntity = null;
            }
            return equalizerEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns up to i rows whose hardware_model is 0, with the largest add_event_reminder first.
     * Rows that m() has set to 1 drop out of this result. An i of 0 gives an empty list, and
     * SQLite treats a negative LIMIT as no limit, so i = -1 returns every matching row.
     */
    @Override
    public final List j(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM equalizer WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?", 2);
        // The filter value 0 is fixed here rather than passed in; it is the value the mapping
        // below reads as false.
        acquire.bindLong(1, 0);
        acquire.bindLong(2, i);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(tunesDatabase_Impl, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "artwork");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ignore");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "share");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                arrayList.add(new EqualizerEntity(j, string, j2, string2, string3, query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Uses the same mapping as j but over the whole table, returning the i rows with the largest
     * add_event_reminder in descending order. Example: with values 5, 9 and 7 and i = 2, it
     * returns the rows with 9 and then 7.
     */
    @Override
    public final List e(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM equalizer ORDER BY add_event_reminder DESC LIMIT ?", 1);
        acquire.bindLong(1, i);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(tunesDatabase_Impl, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "artwork");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ignore");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "share");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                arrayList.add(new EqualizerEntity(j, string, j2, string2, string3, query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The cast means any other TimedState throws ClassCastException before the transaction starts.
     * Returns the id the insertion adapter reports.
     */
    @Override
    public final long d(TimedState timedState) {
        EqualizerEntity equalizerEntity = (EqualizerEntity) timedState;
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            long insertAndReturnId = this.insertEqualizerAdapter.insertAndReturnId(equalizerEntity);
            tunesDatabase_Impl.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so either every row is stored or, on an
     * exception, none is. Returns the adapter's list of ids.
     */
    @Override
    public final List n(List list) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            List insertedIds = this.insertEqualizerAdapter.insertAndReturnIdsList(list);
            tunesDatabase_Impl.setTransactionSuccessful();
            return insertedIds;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    /**
     * Like d, but inserts through replaceEqualizerAdapter, the adapter built with the other code.
     */
    @Override
    public final long k(TimedState timedState) {
        EqualizerEntity equalizerEntity = (EqualizerEntity) timedState;
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            long insertAndReturnId = this.replaceEqualizerAdapter.insertAndReturnId(equalizerEntity);
            tunesDatabase_Impl.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    /**
     * Batch counterpart of k: the whole list goes through replaceEqualizerAdapter in a single
     * transaction.
     */
    @Override
    public final List p(List list) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            List insertedIds = this.replaceEqualizerAdapter.insertAndReturnIdsList(list);
            tunesDatabase_Impl.setTransactionSuccessful();
            return insertedIds;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    /**
     * Casting through Object lets this compile however the two types relate, but at runtime the
     * argument must really be an EqualizerEntity or the cast throws ClassCastException. Returns
     * handle's int result.
     */
    @Override
    public final int o(TrackRecord trackRecord) {
        EqualizerEntity equalizerEntity = (EqualizerEntity) (Object) trackRecord;
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            int handle = this.updateEqualizerAdapter.handle(equalizerEntity);
            tunesDatabase_Impl.setTransactionSuccessful();
            return handle;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    /**
     * Returns the single row whose genre_id is nearest to j, measured as an absolute difference.
     * Example: with genre_ids 10, 25 and 40 and j = 30, the distances are 20, 5 and 10, so the row
     * with 25 is returned. With 10 and 30 and j = 20 the distances tie, and SQLite decides which
     * row wins. An empty table returns null.
     */
    @Override
    public final TimedState h(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM equalizer ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 1);
        acquire.bindLong(1, j);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        // Set to null up front so that an empty result returns null without an else branch.
        EqualizerEntity equalizerEntity = null;
        Cursor query = DBUtil.query(tunesDatabase_Impl, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "artwork");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ignore");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "share");
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j3 = query.getLong(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                long j4 = query.getLong(columnIndexOrThrow6);
                boolean z = query.getInt(columnIndexOrThrow7) != 0;
                Kind formatAt = MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow8));
                String string4 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                equalizerEntity = new EqualizerEntity(j2, string, j3, string2, string3, j4, z, formatAt, string4);
            }
            return equalizerEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the same nearest-genre_id search as h, but only over rows whose filter_selected_origin
     * equals str. A null str matches nothing and so gives null.
     */
    @Override
    public final TimedState l(long j, String str) {
        String string;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM equalizer WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, j);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        EqualizerEntity equalizerEntity = null;
        Cursor query = DBUtil.query(tunesDatabase_Impl, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_selected_origin");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "genre_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "artwork");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ignore");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "add_event_reminder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hardware_model");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "share");
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j3 = query.getLong(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    // After binding, the parameter j is reused to hold the row's
                    // action_alarm_notification_dismiss value, so the entity gets the column
                    // value, not the argument. Both branches assign it, so it is set however the
                    // ignore column reads.
                    j = j2;
                    string = null;
                } else {
                    j = j2;
                    string = query.getString(columnIndexOrThrow5);
                }
                long j4 = query.getLong(columnIndexOrThrow6);
                boolean z = query.getInt(columnIndexOrThrow7) != 0;
                Kind formatAt = MediaPlatformAdapter.getFormatAt(query.getInt(columnIndexOrThrow8));
                equalizerEntity = new EqualizerEntity(j, string2, j3, string3, string, j4, z, formatAt, query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
            }
            return equalizerEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes the rows whose action_alarm_notification_dismiss is in the list and returns how many
     * went. The SQL is built on each call with one placeholder per element, so three ids give "...
     * IN (?,?,?)". Null elements bind NULL, which IN never matches.
     */
    @Override
    public final int i(List list) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM equalizer WHERE action_alarm_notification_dismiss IN (");
        // An empty list gives "IN ()", which SQLite accepts and which matches no row, so the
        // method returns 0.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = tunesDatabase_Impl.compileStatement(newStringBuilder.toString());
        Iterator it = list.iterator();
        // Placeholders are 1-based, so binding starts at index 1 and advances once per element,
        // nulls included, to keep every position aligned.
        int i = 1;
        while (it.hasNext()) {
            // Each element must be a Long; any other type throws ClassCastException here, before
            // the transaction begins.
            Long l = (Long) it.next();
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Compiling and binding happen before the transaction begins; only the execution is inside
        // it, so only a failed execution is rolled back.
        tunesDatabase_Impl.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    /**
     * Sets hardware_model to 1 on each row whose action_alarm_notification_dismiss is in the list
     * and returns how many rows changed. Afterwards those rows no longer match j().
     */
    @Override
    public final int m(ArrayList arrayList) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE equalizer SET hardware_model = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        // Example: two ids produce "UPDATE equalizer SET hardware_model = ? WHERE
        // action_alarm_notification_dismiss in (?,?)", which has three parameters in all.
        StringUtil.appendPlaceholders(newStringBuilder, arrayList.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = tunesDatabase_Impl.compileStatement(newStringBuilder.toString());
        // hardware_model is set to 1; the ids follow from the second placeholder on
        compileStatement.bindLong(1, 1);
        Iterator it = arrayList.iterator();
        int i = 2;
        while (it.hasNext()) {
            // A null element binds NULL, which matches no row but still takes a position.
            Long l = (Long) it.next();
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        tunesDatabase_Impl.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    /**
     * Runs the inherited c inside one transaction of this database, so any database work it does
     * through this DAO joins that transaction and commits only if it returns normally. An
     * exception skips setTransactionSuccessful and rolls all of it back. Unlike the other methods,
     * this one does not call assertNotSuspendingTransaction itself.
     */
    @Override
    public final TimedState c(int i, String str) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.beginTransaction();
        try {
            // The inherited result is cast to EqualizerEntity; a null result passes the cast
            // unchanged.
            EqualizerEntity equalizerEntity = (EqualizerEntity) super.c(i, str);
            tunesDatabase_Impl.setTransactionSuccessful();
            return equalizerEntity;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }
}
