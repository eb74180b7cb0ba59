/*
 * Reads and writes rows of the traffic table through Room, turning each row into a TrafficEntity
 * and back. Every query method follows one path: acquire a RoomSQLiteQuery, bind its parameters,
 * pass Room's suspending-transaction check, run it through DBUtil.query, look up the six column
 * indices once, map rows, then close the cursor and release the query in a finally block. Every
 * write runs its adapter or statement inside its own transaction on the shared database. The
 * transaction is marked successful only after the work returns, so an exception ends it without
 * committing. Each method except the constructor overrides q, and the hardware_model column acts
 * as a flag that j filters on 0 and m sets to 1.
 */
package com.garlano.mytunerlib.database3;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.kinds.Kind;
import com.garlano.mytunerlib.media.source.MediaPlatformAdapter;
import com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic.TrafficEntity;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state is the final fields set in the constructor, so one instance serves all calls
 * against the same database.
 */
public final class TrafficDao extends q {
    /**
     * Shared by every method: all queries run through it, and every write opens and ends its
     * transaction on it.
     */
    public final TunesDatabase_Impl database;
    /**
     * Both insertion adapters are built from this DAO and the same database and differ only in the
     * number passed to the constructor. k and p use this one; d and n use insertionAdapter.
     */
    public final CountryInsertionAdapter batchInsertionAdapter;
    public final CountryInsertionAdapter insertionAdapter;
    /**
     * Used only by o, which hands it a whole entity and returns the count it reports.
     */
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    /**
     * Used by b, which binds its id at index 1 before executing it.
     */
    public final DeleteQueryStatement deleteByIdStatement;
    /**
     * Used by a, which executes it with no bound parameters.
     */
    public final DeleteQueryStatement deleteAllStatement;
    /**
     * Used by g, which binds its single long argument at index 1.
     */
    public final DeleteQueryStatement deleteByGenreStatement;

    /**
     * Builds every adapter and statement once, up front, so later calls only need to acquire, bind
     * and run them.
     */
    public TrafficDao(TunesDatabase_Impl __db) {
        this.database = __db;
        this.batchInsertionAdapter = new CountryInsertionAdapter(this, __db, 26);
        this.insertionAdapter = new CountryInsertionAdapter(this, __db, 27);
        new EntityDeleteOrUpdateAdapter(__db, 26);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(this, __db, 27);
        new DeleteQueryStatement(__db, 3);
        this.deleteByIdStatement = new DeleteQueryStatement(__db, 4);
        new DeleteQueryStatement(__db, 5);
        this.deleteAllStatement = new DeleteQueryStatement(__db, 6);
        this.deleteByGenreStatement = new DeleteQueryStatement(__db, 7);
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List e(int number) {
        // Returns up to number rows, largest add_event_reminder first; for example, number 5 on a
        // three-row table yields all three rows in descending order. In SQLite a negative LIMIT
        // means no limit.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM traffic ORDER BY add_event_reminder DESC LIMIT ?", 1);
        _statement.bindLong(1, number);
        // Room check that rejects this blocking call while a suspending transaction is active.
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null means the query cannot be
        // cancelled.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List results;
        try {
            // Indices are resolved by name once, before the loop; a column missing from the result
            // throws here instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // Sized from the row count so the list does not grow while filling.
            results = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                // Only origin is null-checked, since it is the only column read as an object; the
                // other reads give primitives.
                String origin = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
                long genreId = _cursor.getLong(_cursorIndexOfGenreId);
                long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                // Any non-zero stored value reads as true.
                boolean info = _cursor.getInt(_cursorIndexOfInfo) != 0;
                // The stored int becomes a Kind through MediaPlatformAdapter.getFormatAt.
                Kind imageId = MediaPlatformAdapter.getFormatAt(_cursor.getInt(_cursorIndexOfImageId));
                TrafficEntity it = new TrafficEntity(id, origin, genreId, timestamp, info, imageId);
                results.add(it);
            }
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the query handed
            // back to Room; the query must not be used after release.
            _cursor.close();
            _statement.release();
        }
        return results;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List c_4(int imageId, String origin) {
        // The LIMIT is bound to the constant 1 below, so the list holds at most one row: the one
        // with the largest add_event_reminder that has this origin and image id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        // A null origin binds NULL, and origin = NULL is never true in SQL, so that call returns
        // an empty list.
        if (origin == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, origin);
        }
        _statement.bindLong(2, imageId);
        _statement.bindLong(3, 1);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List results;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            results = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                String origin2 = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
                long genreId = _cursor.getLong(_cursorIndexOfGenreId);
                long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean info = _cursor.getInt(_cursorIndexOfInfo) != 0;
                Kind imageId2 = MediaPlatformAdapter.getFormatAt(_cursor.getInt(_cursorIndexOfImageId));
                TrafficEntity item = new TrafficEntity(id, origin2, genreId, timestamp, info, imageId2);
                results.add(item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return results;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List j(int number) {
        // The flag is bound to 0, so only rows whose hardware_model is false come back. Rows that
        // m has set to 1 drop out of this result.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?", 2);
        _statement.bindLong(1, 0);
        _statement.bindLong(2, number);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List results;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            results = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                String origin = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
                long genreId = _cursor.getLong(_cursorIndexOfGenreId);
                long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean info = _cursor.getInt(_cursorIndexOfInfo) != 0;
                Kind imageId = MediaPlatformAdapter.getFormatAt(_cursor.getInt(_cursorIndexOfImageId));
                TrafficEntity it = new TrafficEntity(id, origin, genreId, timestamp, info, imageId);
                results.add(it);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return results;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState c(int imageId, String origin) {
        // Whatever reads or writes super.c performs share this one transaction.
        this.database.beginTransaction();
        TrafficEntity result;
        try {
            result = (TrafficEntity) super.c(imageId, origin);
            // Reached only if super.c returns normally; after a throw, endTransaction ends the
            // transaction without committing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState f(long id) {
        // IN with a single placeholder matches the same rows as equality on the id column.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE action_alarm_notification_dismiss IN (?)", 1);
        _statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        TrafficEntity result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // At most the first row is read; when nothing matches, result stays null and the
            // method returns null.
            if (_cursor.moveToFirst()) {
                long id2 = _cursor.getLong(_cursorIndexOfId);
                String origin = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
                long genreId = _cursor.getLong(_cursorIndexOfGenreId);
                long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean info = _cursor.getInt(_cursorIndexOfInfo) != 0;
                Kind imageId = MediaPlatformAdapter.getFormatAt(_cursor.getInt(_cursorIndexOfImageId));
                result = new TrafficEntity(id2, origin, genreId, timestamp, info, imageId);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState h(long genreId) {
        // Picks the row whose genre_id is nearest the argument. For example, with 10 and rows at 7
        // and 12, the distances are 3 and 2, so the row at 12 is returned. Which row wins on a tie
        // is not fixed by the query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM traffic ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 1);
        _statement.bindLong(1, genreId);
        this.database.assertNotSuspendingTransaction();
        TrafficEntity result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // An empty table leaves result null.
            if (_cursor.moveToFirst()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                String origin = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
                long genreId2 = _cursor.getLong(_cursorIndexOfGenreId);
                long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean info = _cursor.getInt(_cursorIndexOfInfo) != 0;
                Kind imageId = MediaPlatformAdapter.getFormatAt(_cursor.getInt(_cursorIndexOfImageId));
                result = new TrafficEntity(id, origin, genreId2, timestamp, info, imageId);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final TimedState l(long genreId, String origin) {
        // Narrows to one origin first, then takes the nearest genre_id as in h. A null origin
        // matches nothing, so the method returns null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 2);
        if (origin == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, origin);
        }
        _statement.bindLong(2, genreId);
        this.database.assertNotSuspendingTransaction();
        TrafficEntity result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            if (_cursor.moveToFirst()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                String origin2 = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
                long genreId2 = _cursor.getLong(_cursorIndexOfGenreId);
                long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean info = _cursor.getInt(_cursorIndexOfInfo) != 0;
                Kind imageId = MediaPlatformAdapter.getFormatAt(_cursor.getInt(_cursorIndexOfImageId));
                result = new TrafficEntity(id, origin2, genreId2, timestamp, info, imageId);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final long d(TimedState record) {
        // Throws ClassCastException if record is not a TrafficEntity.
        TrafficEntity entity = (TrafficEntity) record;
        long _result;
        this.database.assertNotSuspendingTransaction();
        // The insert commits only if insertAndReturnId returns. An exception ends the transaction
        // uncommitted and propagates.
        this.database.beginTransaction();
        try {
            // Returns the id that insertAndReturnId reports for the new row.
            _result = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final long k(TimedState record) {
        TrafficEntity entity = (TrafficEntity) record;
        long _result;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same flow as d, but through batchInsertionAdapter.
            _result = this.batchInsertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List n(List records) {
        List _result;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All records go in under one transaction, so an exception from any insert rolls back
            // the whole list. The result holds the ids the adapter reports.
            _result = this.insertionAdapter.insertAndReturnIdsList(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final List p(List records) {
        List _result;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same flow as n, but through batchInsertionAdapter.
            _result = this.batchInsertionAdapter.insertAndReturnIdsList(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int o(TrackRecord record) {
        // The cast through Object compiles for any TrackRecord but throws at runtime unless the
        // object is a TrafficEntity.
        TrafficEntity entity = (TrafficEntity) (Object) record;
        int _total;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the count that handle reports for this entity.
            _total = this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int b(long id) {
        int _total;
        this.database.assertNotSuspendingTransaction();
        // The pooled statement is acquired and bound before the transaction opens.
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, so an id absent from the
            // table gives 0.
            _total = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction inside finally, so the statement goes back for reuse
            // even when execution throws.
            this.deleteByIdStatement.release(_stmt);
        }
        return _total;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int i(List ids) {
        int _total;
        this.database.assertNotSuspendingTransaction();
        // Builds the IN list to match the list size; for example, three ids give "IN (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM traffic WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // Compiled on each call rather than taken from a pre-built statement, because the
        // placeholder count changes with the list size.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        // Binding starts at index 1. A null element binds NULL, which an IN list never matches,
        // and a non-Long element throws ClassCastException.
        for (Long id : (List<Long>) ids) {
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, id);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // Returns how many rows were deleted; repeated ids in the list still delete each row
            // only once.
            _total = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final void a() {
        this.database.assertNotSuspendingTransaction();
        // Runs with no bound parameters, and the count from executeUpdateDelete is discarded.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release happens in finally so the statement goes back even if execution fails.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int g(long number) {
        int _total;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByGenreStatement.acquire();
        // The argument is the statement's only parameter, at index 1; the method returns the
        // affected-row count.
        _stmt.bindLong(1, number);
        this.database.beginTransaction();
        try {
            _total = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByGenreStatement.release(_stmt);
        }
        return _total;
    }

    @Override // com.google.internal.firebase.inappmessaging.v1.sdkserving.q
    public final int m(ArrayList ids) {
        int _total;
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE traffic SET hardware_model = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        // For example, ids [7, 9] give "UPDATE traffic SET hardware_model = ? WHERE
        // action_alarm_notification_dismiss in (?,?)". 1 is bound at index 1, 7 at index 2 and 9
        // at index 3.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        // Setting the flag to 1 takes the matched rows out of j's result, which selects
        // hardware_model = 0.
        _stmt.bindLong(1, 1);
        // ids are bound after the hardware_model value
        int _argIndex = 2;
        for (Long id : (ArrayList<Long>) ids) {
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, id);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // Counts each matched row once. Ids not present, null ids and repeated ids add nothing
            // beyond the rows they actually match.
            _total = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }
}
