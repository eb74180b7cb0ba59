/*
 * Reads and writes rows of the exceptions table through the Room database held in __db, turning
 * each row into a CellInfo2 and back. Every write method follows one shape: check that no
 * suspending transaction is active, open a transaction, run an insertion adapter, the update
 * adapter or a statement, mark success, and end the transaction in finally. Because of that shape,
 * a thrown error skips the success mark and rolls the work back. Read methods bind their arguments
 * into a pooled RoomSQLiteQuery, walk the cursor and map the same nine columns into CellInfo2
 * objects in constructor order. The adapters and reusable statement holders are built once in the
 * constructor and shared by every later call on this instance.
 */
package com.garlano.mytunerlib.exceptions.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.database3.DeleteQueryStatement;
import com.garlano.mytunerlib.database4.ExceptionInsertionAdapter;
import com.garlano.mytunerlib.database4.ExceptionUpdateAdapter;
import com.garlano.mytunerlib.kinds.Kind;
import com.garlano.mytunerlib.database.Tag;
import com.garlano.mytunerlib.media.source.MediaPlatformAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.session.records.CellInfo2;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method here overrides a member of q, so parameter and return types such as TimedState and
 * TrackRecord are fixed by those signatures and are narrowed to CellInfo2 by casts inside the
 * bodies.
 */
public final class ExceptionDaoImpl extends q {
    /**
     * Database that every method runs against; it supplies transactions, statement compilation and
     * queries, and is the same object handed to each adapter and statement holder.
     */
    public final TunesDatabase_Impl __db;

    /**
     * Holds the one-argument write statement that b acquires, binds, runs and releases on every
     * call.
     */
    public final DeleteQueryStatement __preparedStmtOfDeleteById;

    /**
     * Statement holder used by a; its statement is run without binding any argument.
     */
    public final DeleteQueryStatement __preparedStmtOfDeleteAll;

    /**
     * Statement holder used by g, bound with one long argument per call.
     */
    public final DeleteQueryStatement __preparedStmtOfDeleteByGenre;

    /**
     * Insertion adapter behind k and p; it is built like the one below except for the int passed
     * to its constructor, so d/n and k/p are two separate insert paths for the same row type.
     */
    public final ExceptionInsertionAdapter __insertionAdapterOfCellInfo2;

    /**
     * Insertion adapter behind d and n.
     */
    public final ExceptionInsertionAdapter __insertionAdapterOfCellInfo;

    /**
     * Update adapter behind o, built with this DAO and the database.
     */
    public final ExceptionUpdateAdapter __updateAdapterOfCellInfo2;

    /**
     * Builds every adapter and statement holder up front from the same database; the int given to
     * each helper is the only thing here that tells helpers of one type apart.
     */
    public ExceptionDaoImpl(final TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfCellInfo2 = new ExceptionInsertionAdapter(this, __db, 2);
        this.__insertionAdapterOfCellInfo = new ExceptionInsertionAdapter(this, __db, 3);
        new ExceptionUpdateAdapter(__db, 2);
        this.__updateAdapterOfCellInfo2 = new ExceptionUpdateAdapter(this, __db, 3);
        new DeleteQueryStatement(__db, 18);
        this.__preparedStmtOfDeleteById = new DeleteQueryStatement(__db, 19);
        new DeleteQueryStatement(__db, 20);
        this.__preparedStmtOfDeleteAll = new DeleteQueryStatement(__db, 21);
        this.__preparedStmtOfDeleteByGenre = new DeleteQueryStatement(__db, 22);
    }

    // Inserts one row and returns its row id.
    @Override
    public final long d(final TimedState newData) {
        // Room guard that fails fast when called from inside a suspending transaction; it runs
        // before the transaction opens so nothing needs undoing if it throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The parameter is declared as TimedState, but anything other than a CellInfo2 throws
            // ClassCastException here, before any row is written.
            final long _result = __insertionAdapterOfCellInfo.insertAndReturnId((CellInfo2) (Object) newData);
            // Marking success here lets endTransaction commit; if the cast or the adapter throws,
            // this line is skipped and the insert is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path, so the transaction is never left open on the database.
            __db.endTransaction();
        }
    }

    // Inserts several rows and returns their row ids.
    @Override
    public final List n(final List newData) {
        // The list is raw, so nothing here checks its element type before the adapter sees it; all
        // elements share one transaction, so a throw midway stores none of them.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfCellInfo.insertAndReturnIdsList(newData);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Updates one row and returns the number of changed rows.
    @Override
    public final int o(final TrackRecord newData) {
        // A ClassCastException from the cast below happens after beginTransaction, so
        // endTransaction still runs in finally and nothing is committed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The cast goes through Object because TrackRecord and CellInfo2 are not related at
            // compile time. A value that is not a CellInfo2 fails here.
            final int _total = __updateAdapterOfCellInfo2.handle((CellInfo2) (Object) newData);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the argument-free statement from __preparedStmtOfDeleteAll and returns nothing, so
     * callers cannot tell how many rows it touched.
     */
    @Override
    public final void a() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction opens and handed back in finally after it
        // ends, so it is returned even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Inserts one row through the second insertion adapter.
    @Override
    public final long k(final TimedState newData) {
        // Same path as d but through __insertionAdapterOfCellInfo2; the cast below has the same
        // rule as in d, failing for anything that is not a CellInfo2.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfCellInfo2.insertAndReturnId((CellInfo2) (Object) newData);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts several rows through the second insertion adapter.
    @Override
    public final List p(final List newData) {
        // Mirror of n using the other insertion adapter; every row goes in under one transaction
        // or none does.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfCellInfo2.insertAndReturnIdsList(newData);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds dateTime as the statement's only argument and returns the count executeUpdateDelete
     * reports, which is 0 when no row matched.
     */
    @Override
    public final int b(final long dateTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Binding happens before the transaction opens; a bind failure therefore needs no
        // rollback, and finally is not yet reached.
        _stmt.bindLong(1, dateTime);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release is the last step of finally, so the statement goes back to its holder even
            // when the update throws.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Same as b but through __preparedStmtOfDeleteByGenre; genreId fills the single placeholder
     * and the changed-row count is returned.
     */
    @Override
    public final int g(final long genreId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGenre.acquire();
        _stmt.bindLong(1, genreId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByGenre.release(_stmt);
        }
    }

    // Deletes the rows whose ids are in the given list.
    @Override
    public final int i(final List ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Table and key column are fixed text; only placeholders follow, and the ids are bound as
        // values, never spliced into the SQL.
        _stringBuilder.append("DELETE FROM exceptions WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = ids.size();
        // For ids [4, 7, 9] the SQL becomes "DELETE FROM exceptions WHERE
        // action_alarm_notification_dismiss IN (?,?,?)" and 4, 7, 9 are bound to positions 1, 2,
        // 3. An empty list leaves the parentheses empty and binds nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the text depends on the list size, so it cannot come
        // from a shared holder.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The raw list is cast per element, so a non-Long element throws here, before any
        // transaction has begun.
        for (Long _item : (List<Long>) ids) {
            // A null id is bound as SQL NULL, which IN never matches, so it removes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows actually removed, which can be below the list size when
            // ids repeat or match nothing.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Sets hardware_model to 1 for the rows whose ids are in the given list.
    @Override
    public final int m(final ArrayList updatedTimes) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE exceptions SET hardware_model = ");
        // The new value is a placeholder as well, so it takes position 1 and the ids start at
        // position 2.
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        final int _inputSize = updatedTimes.size();
        // For updatedTimes [5, 9] the SQL is "UPDATE exceptions SET hardware_model = ? WHERE
        // action_alarm_notification_dismiss in (?,?)", with 1 bound at position 1, 5 at position 2
        // and 9 at position 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Rows set to 1 read back as true in the mapped flag and stop matching the hardware_model
        // = 0 filter in j.
        _stmt.bindLong(_argIndex, 1);
        // Must stay in step with the single placeholder before the id list; if another placeholder
        // is added there, every id would land one slot off.
        _argIndex = 2;
        for (Long _item : (ArrayList<Long>) updatedTimes) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // Counts rows changed, so ids that match nothing do not add to it.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Newest row for the given origin and image kind, as a list of at most one.
    @Override
    public final List c_4(final int imageButton, final String filter) {
        // LIMIT is a placeholder but is bound to 1 below, so the list holds at most the single row
        // with the largest add_event_reminder.
        final String _sql = "SELECT * FROM exceptions WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null filter binds NULL, and "= NULL" is never true in SQL, so the result is then an
        // empty list.
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        // imageButton goes to position 2 to match image_id even though it is the first parameter;
        // bind order follows the SQL, not the method signature.
        _argIndex = 2;
        _statement.bindLong(_argIndex, imageButton);
        _argIndex = 3;
        _statement.bindLong(_argIndex, 1);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil.query not to copy the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once before the loop; a missing column throws
            // here rather than yielding misplaced values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backups");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "error_domain");
            // Sized from the cursor's row count, which LIMIT 1 keeps at 0 or 1 here.
            final List<CellInfo2> _result = new ArrayList<CellInfo2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFilter;
                if (_cursor.isNull(_cursorIndexOfFilter)) {
                    _tmpFilter = null;
                } else {
                    _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                }
                final long _tmpGenre;
                _tmpGenre = _cursor.getLong(_cursorIndexOfGenre);
                final long _tmpAddDate;
                _tmpAddDate = _cursor.getLong(_cursorIndexOfDate);
                final boolean _tmpFromProvider;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProvider);
                // Any nonzero stored value maps to true, not only 1.
                _tmpFromProvider = _tmp != 0;
                final Kind _tmpImage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfImage);
                // image_id is stored as an int and turned into a Kind by this call; times is
                // turned into a Tag the same way below.
                _tmpImage = MediaPlatformAdapter.getFormatAt(_tmp_1);
                final Tag _tmpOrigin;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOrigin);
                _tmpOrigin = MediaPlatformAdapter.getCategoryAt(_tmp_2);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                // Arguments must stay in this order to match the CellInfo2 constructor; swapping
                // reads of the same type, such as the two strings or the three longs, would
                // compile and silently misplace values.
                final CellInfo2 _item = new CellInfo2(_tmpId,_tmpUrl,_tmpFilter,_tmpGenre,_tmpAddDate,_tmpFromProvider,_tmpImage,_tmpOrigin,_tmpPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query back to Room's pool both run even when
            // mapping throws; the query must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    // Newest rows, at most the given number.
    @Override
    public final List e(final int limit) {
        // limit goes straight to SQLite's LIMIT, where 0 returns no rows and a negative value
        // returns all rows.
        final String _sql = "SELECT * FROM exceptions ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backups");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "error_domain");
            // For limit 3 and rows with add_event_reminder 100, 300, 200, 400, the list holds the
            // rows for 400, 300 and 200 in that order.
            final List<CellInfo2> _result = new ArrayList<CellInfo2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFilter;
                if (_cursor.isNull(_cursorIndexOfFilter)) {
                    _tmpFilter = null;
                } else {
                    _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                }
                final long _tmpGenre;
                _tmpGenre = _cursor.getLong(_cursorIndexOfGenre);
                final long _tmpAddDate;
                _tmpAddDate = _cursor.getLong(_cursorIndexOfDate);
                final boolean _tmpFromProvider;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProvider);
                _tmpFromProvider = _tmp != 0;
                final Kind _tmpImage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfImage);
                _tmpImage = MediaPlatformAdapter.getFormatAt(_tmp_1);
                final Tag _tmpOrigin;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOrigin);
                _tmpOrigin = MediaPlatformAdapter.getCategoryAt(_tmp_2);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final CellInfo2 _item = new CellInfo2(_tmpId,_tmpUrl,_tmpFilter,_tmpGenre,_tmpAddDate,_tmpFromProvider,_tmpImage,_tmpOrigin,_tmpPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Newest rows whose hardware_model is 0, at most the given number.
    @Override
    public final List j(final int limit) {
        final String _sql = "SELECT * FROM exceptions WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Bound as 0, so only rows whose flag maps to false come back; once m sets a row to 1 it
        // no longer appears here.
        final int _tmp = 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // limit fills the second placeholder, with the same zero and negative behaviour as in e.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backups");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "error_domain");
            // Rows are added in cursor order, so the list keeps the newest-first ordering from the
            // SQL.
            final List<CellInfo2> _result = new ArrayList<CellInfo2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFilter;
                if (_cursor.isNull(_cursorIndexOfFilter)) {
                    _tmpFilter = null;
                } else {
                    _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                }
                final long _tmpGenre;
                _tmpGenre = _cursor.getLong(_cursorIndexOfGenre);
                final long _tmpAddDate;
                _tmpAddDate = _cursor.getLong(_cursorIndexOfDate);
                final boolean _tmpFromProvider;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfProvider);
                _tmpFromProvider = _tmp_1 != 0;
                final Kind _tmpImage;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfImage);
                _tmpImage = MediaPlatformAdapter.getFormatAt(_tmp_2);
                final Tag _tmpOrigin;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfOrigin);
                _tmpOrigin = MediaPlatformAdapter.getCategoryAt(_tmp_3);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final CellInfo2 _item = new CellInfo2(_tmpId,_tmpUrl,_tmpFilter,_tmpGenre,_tmpAddDate,_tmpFromProvider,_tmpImage,_tmpOrigin,_tmpPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Row with the given id, or null.
    @Override
    public final TimedState f(final long time) {
        // IN with a single placeholder acts as an equality test on the id column; time is the
        // value matched against it.
        final String _sql = "SELECT * FROM exceptions WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        __db.assertNotSuspendingTransaction();
        // Runs outside any transaction, as a single read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backups");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "error_domain");
            final CellInfo2 _result;
            // Only the first row is mapped; any further rows the cursor holds are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFilter;
                if (_cursor.isNull(_cursorIndexOfFilter)) {
                    _tmpFilter = null;
                } else {
                    _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                }
                final long _tmpGenre;
                _tmpGenre = _cursor.getLong(_cursorIndexOfGenre);
                final long _tmpAddDate;
                _tmpAddDate = _cursor.getLong(_cursorIndexOfDate);
                final boolean _tmpFromProvider;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProvider);
                _tmpFromProvider = _tmp != 0;
                final Kind _tmpImage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfImage);
                _tmpImage = MediaPlatformAdapter.getFormatAt(_tmp_1);
                final Tag _tmpOrigin;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOrigin);
                _tmpOrigin = MediaPlatformAdapter.getCategoryAt(_tmp_2);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result = new CellInfo2(_tmpId,_tmpUrl,_tmpFilter,_tmpGenre,_tmpAddDate,_tmpFromProvider,_tmpImage,_tmpOrigin,_tmpPosition);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the inherited lookup inside a transaction.
    @Override
    public final TimedState c(final int imageButton, final String filter) {
        // Wraps q's c in a transaction; if it throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back whatever it wrote.
        __db.beginTransaction();
        try {
            // A null result passes the cast and is returned as null; a non-null result of another
            // type throws ClassCastException inside the transaction, which then rolls back.
            final CellInfo2 _result = (CellInfo2) super.c(imageButton, filter);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Row of the given origin whose genre_id is closest to the given value, or null.
    @Override
    public final TimedState l(final long _new_genre,
            final String filter) {
        // For genres 10, 14 and 20 with _new_genre 15, the distances are 5, 1 and 5, so the row
        // with 14 is returned; with 12, rows 10 and 14 tie at 2 and the query does not fix which
        // comes back.
        final String _sql = "SELECT * FROM exceptions WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As in c_4, a null filter matches no row, so the method then returns null.
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        _argIndex = 2;
        // Bound second because ABS(genre_id - ?) holds the second placeholder in the SQL.
        _statement.bindLong(_argIndex, _new_genre);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backups");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "error_domain");
            final CellInfo2 _result;
            // LIMIT 1 leaves at most one row, so a single moveToFirst covers every outcome.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFilter;
                if (_cursor.isNull(_cursorIndexOfFilter)) {
                    _tmpFilter = null;
                } else {
                    _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                }
                final long _tmpGenre;
                _tmpGenre = _cursor.getLong(_cursorIndexOfGenre);
                final long _tmpAddDate;
                _tmpAddDate = _cursor.getLong(_cursorIndexOfDate);
                final boolean _tmpFromProvider;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProvider);
                _tmpFromProvider = _tmp != 0;
                final Kind _tmpImage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfImage);
                _tmpImage = MediaPlatformAdapter.getFormatAt(_tmp_1);
                final Tag _tmpOrigin;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOrigin);
                _tmpOrigin = MediaPlatformAdapter.getCategoryAt(_tmp_2);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result = new CellInfo2(_tmpId,_tmpUrl,_tmpFilter,_tmpGenre,_tmpAddDate,_tmpFromProvider,_tmpImage,_tmpOrigin,_tmpPosition);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Row whose genre_id is closest to the given value, or null.
    @Override
    public final TimedState h(final long _new_genre) {
        // Same nearest-genre search as l but across every origin; on an empty table the cursor has
        // no row and null is returned.
        final String _sql = "SELECT * FROM exceptions ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only argument, placed inside ABS so rows above and below the target rank by distance
        // alone; for 100, genres 90 and 110 tie.
        _statement.bindLong(_argIndex, _new_genre);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backups");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "error_domain");
            final CellInfo2 _result;
            // Mapping here repeats the per-column rules of the list queries, including the
            // nonzero-is-true flag.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFilter;
                if (_cursor.isNull(_cursorIndexOfFilter)) {
                    _tmpFilter = null;
                } else {
                    _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                }
                final long _tmpGenre;
                _tmpGenre = _cursor.getLong(_cursorIndexOfGenre);
                final long _tmpAddDate;
                _tmpAddDate = _cursor.getLong(_cursorIndexOfDate);
                final boolean _tmpFromProvider;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProvider);
                _tmpFromProvider = _tmp != 0;
                final Kind _tmpImage;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfImage);
                _tmpImage = MediaPlatformAdapter.getFormatAt(_tmp_1);
                final Tag _tmpOrigin;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOrigin);
                _tmpOrigin = MediaPlatformAdapter.getCategoryAt(_tmp_2);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result = new CellInfo2(_tmpId,_tmpUrl,_tmpFilter,_tmpGenre,_tmpAddDate,_tmpFromProvider,_tmpImage,_tmpOrigin,_tmpPosition);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup matches the other reads: the cursor is closed first, then the pooled query
            // is released.
            _cursor.close();
            _statement.release();
        }
    }
}
