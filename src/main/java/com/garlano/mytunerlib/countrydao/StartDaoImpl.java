/*
 * Reads and writes rows of the start table as TrackRecord objects through the database held in
 * __db. Each write that touches __db runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction, so an exception rolls the change
 * back. Reads bind their arguments into a pooled RoomSQLiteQuery, map columns by name into
 * TrackRecord, and in a finally block close the cursor and release the query. Some methods wrap
 * other reads, or the inherited c, in an outer transaction so the whole call runs as one unit.
 */
package com.garlano.mytunerlib.countrydao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.DeleteByClauseStatement;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

public final class StartDaoImpl extends q {
    /**
     * Shared database for every statement and transaction in this class.
     */
    public final TunesDatabase_Impl __db;
    public final CountryInsertionAdapter __insertionAdapterOfTrackRecord;
    public final CountryInsertionAdapter __insertionAdapterOfTrackRecord_1;
    public final EntityDeleteOrUpdateAdapter __deletionAdapterOfTrackRecord;
    /**
     * Pooled statement with one bound id, used by b; each acquire must be paired with a release.
     */
    public final DeleteQueryStatement __preparedStmtOfDeleteById;
    public final DeleteQueryStatement __preparedStmtOfDeleteAll;

    public StartDaoImpl(final TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackRecord = new CountryInsertionAdapter(__db, 12);
        this.__insertionAdapterOfTrackRecord_1 = new CountryInsertionAdapter(__db, 13);
        new EntityDeleteOrUpdateAdapter(__db, 12);
        this.__deletionAdapterOfTrackRecord = new EntityDeleteOrUpdateAdapter(__db, 13);
        new DeleteByClauseStatement(__db, 29);
        this.__preparedStmtOfDeleteById = new DeleteQueryStatement(__db, 0);
        new DeleteQueryStatement(__db, 1);
        this.__preparedStmtOfDeleteAll = new DeleteQueryStatement(__db, 2);
    }

    @Override
    public final long k(TimedState data) {
        // Room throws here if this thread is inside a suspending transaction, where a blocking
        // transaction is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The cast throws ClassCastException for any TimedState that is not a TrackRecord; the
            // result is the id of the inserted row.
            final long _result = __insertionAdapterOfTrackRecord.insertAndReturnId((TrackRecord)data);
            // Skipping this call would make endTransaction roll the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final long d(TimedState data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same as k but through the second insertion adapter.
            final long _result = __insertionAdapterOfTrackRecord_1.insertAndReturnId((TrackRecord)data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List p(List data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per input element, in order; all inserts share this transaction, so one
            // failure rolls back the whole batch.
            final List _result = __insertionAdapterOfTrackRecord.insertAndReturnIdsList(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List n(List data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Batch form of d, with the same all-or-nothing transaction.
            final List _result = __insertionAdapterOfTrackRecord_1.insertAndReturnIdsList(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int m(ArrayList data) {
        return 0;
    }

    @Override
    public final int g(long id) {
        return 0;
    }

    @Override
    public final int i(List id) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built on each call because its placeholder count follows the list size, e.g.
        // 3 ids give IN (?,?,?) bound at indexes 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM start WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = id.size();
        // An empty list yields IN (), which SQLite accepts and which matches no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _query = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        // Each element is unboxed as a Long; the unchecked cast means a non-Long element fails
        // here with ClassCastException.
        for (Long _item : (List<Long>) id) {
            if (_item == null) {
                // A null element binds SQL NULL, which an IN test never matches.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows deleted.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int b(long id) {
        __db.assertNotSuspendingTransaction();
        // The statement comes from a pool and is released in finally, after endTransaction, so it
        // goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The pooled statement's single placeholder is at index 1.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public final void a() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The affected-row count is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public final int o(TrackRecord data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the row count reported by the deletion adapter.
            final int _result = __deletionAdapterOfTrackRecord.handle(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final TimedState f(long id) {
        // IN with a single placeholder acts as an equality test on
        // action_alarm_notification_dismiss; only the first matching row is read, and no match
        // returns null.
        final String _sql = "SELECT * FROM start WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final TrackRecord _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                final long _tmpInterval;
                _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
                final boolean _tmpIsLong;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLong);
                // episode is stored as an integer; any nonzero value maps to true.
                _tmpIsLong = _tmp != 0;
                // Constructor order is episode flag, action_alarm_notification_dismiss, blurred,
                // add_event_reminder.
                _result = new TrackRecord(_tmpIsLong,_tmpId,_tmpLastSeen,_tmpInterval);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // release returns the query to Room's shared pool, so it must not be used after this.
            _statement.release();
        }
    }

    @Override
    public final TrackRecord h(long interval) {
        // Row whose add_event_reminder value is closest to the given one
        final String _sql = "SELECT * FROM start ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        // Example: stored values 10, 25 and 40 with interval 30 give distances 20, 5 and 10, so
        // the row holding 25 is returned; an empty table returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, interval);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final TrackRecord _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                final long _tmpInterval;
                _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
                final boolean _tmpIsLong;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLong);
                _tmpIsLong = _tmp != 0;
                _result = new TrackRecord(_tmpIsLong,_tmpId,_tmpLastSeen,_tmpInterval);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final TimedState c(int beyondLeftIndex,
            String category) {
        // Everything the inherited c does on __db commits or rolls back as one unit; its result is
        // cast to TrackRecord.
        __db.beginTransaction();
        try {
            final TrackRecord _result = (TrackRecord)super.c(beyondLeftIndex, category);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List e(int limit) {
        // In SQLite a negative LIMIT means no limit, and 0 returns an empty list.
        final String _sql = "SELECT * FROM start LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorItemCount = _cursor.getCount();
            // Presized to the cursor's row count; moveToNext from before the first row visits each
            // row once, and an empty result gives an empty list, never null.
            final List _result = new ArrayList(_cursorItemCount);
            while (_cursor.moveToNext()) {
                final TrackRecord _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                final long _tmpInterval;
                _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
                final boolean _tmpIsLong;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLong);
                _tmpIsLong = _tmp != 0;
                _item = new TrackRecord(_tmpIsLong,_tmpId,_tmpLastSeen,_tmpInterval);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List j(int limit) {
        __db.beginTransaction();
        try {
            // Same rows as e, read inside a transaction.
            final List _result = e(limit);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final TimedState l(long url,
            String category) {
        __db.beginTransaction();
        try {
            // Passes url to h as the target value, returning the row nearest to it or null.
            final TimedState _result = h(url);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List c_4(int limit, String category) {
        __db.beginTransaction();
        try {
            // The fixed limit of 1 means the list holds at most one row.
            final List _result = e(1);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

}
