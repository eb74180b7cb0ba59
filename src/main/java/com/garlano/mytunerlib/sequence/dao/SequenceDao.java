/*
 * Reads and writes rows of the sequence table through a Room database, turning each row into a
 * Session2 built from twelve columns. Queries bind their arguments into a pooled RoomSQLiteQuery,
 * run it with DBUtil.query, copy the rows into Session2 objects, then close the cursor and release
 * the query in finally; single-row lookups return null when nothing matches. Every write runs in
 * its own transaction that is marked successful only after the statement or adapter call returns,
 * so a thrown exception rolls it back. The database and the insert, delete and update helpers are
 * created once in the constructor and shared by all calls, and hardware_model works as a flag that
 * m sets to 1 and j filters on 0.
 */
package com.garlano.mytunerlib.sequence.dao;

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
import com.garlano.mytunerlib.kinds.Kind;
import com.garlano.mytunerlib.media.source.MediaPlatformAdapter;
import com.garlano.mytunerlib.session.Session2;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides inherited methods with queries and writes on the sequence table; the TimedState values
 * it returns are Session2 instances or null, and the write methods cast incoming TimedState or
 * TrackRecord values to Session2.
 */
public final class SequenceDao extends q {
    /**
     * Room database that every query, statement compilation and transaction in this class goes
     * through; the same instance is held for the DAO's whole lifetime.
     */
    public final TunesDatabase_Impl __db;
    /**
     * Insertion helper used by k for one entity and by p for a list, so those two methods write
     * rows the same way.
     */
    public final CountryInsertionAdapter __insertionAdapterOfInAlarmDao;
    /**
     * Insertion helper used by d for one entity and by n for a list; it differs from the other
     * adapter only in the integer passed to its constructor.
     */
    public final CountryInsertionAdapter __insertionAdapterOfInAlarmDao_1;
    /**
     * Used only by o, which returns the count its handle call reports.
     */
    public final EntityDeleteOrUpdateAdapter __deletionAdapterOfInAlarmDao;
    /**
     * Prepared statement run by b with one long argument, acquired and released around each call.
     */
    public final DeleteByClauseStatement __updateAdapterOfInAlarmDao_1;
    /**
     * Prepared statement run by a with no bound arguments.
     */
    public final DeleteByClauseStatement __updateAdapterOfInAlarmDao_3;

    /**
     * Builds every helper once so each DAO call reuses the same adapters and prepared statements
     * instead of creating them per call.
     */
    public SequenceDao(final TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfInAlarmDao = new CountryInsertionAdapter(this, __db, 4);
        this.__insertionAdapterOfInAlarmDao_1 = new CountryInsertionAdapter(this, __db, 5);
        // Built but not stored
        new EntityDeleteOrUpdateAdapter(__db, 4);
        this.__deletionAdapterOfInAlarmDao = new EntityDeleteOrUpdateAdapter(this, __db, 5);
        new DeleteByClauseStatement(__db, 9);
        this.__updateAdapterOfInAlarmDao_1 = new DeleteByClauseStatement(__db, 10);
        new DeleteByClauseStatement(__db, 11);
        this.__updateAdapterOfInAlarmDao_3 = new DeleteByClauseStatement(__db, 12);
        // Assigns the field declared at the end of the class; Java lets a final field be set here
        // wherever it is declared, and g needs it to be non-null.
        this.__updateAdapterOfInAlarmDao_4 = new DeleteByClauseStatement(__db, 13);
    }

    /**
     * Looks up one row whose action_alarm_notification_dismiss equals id; an IN list with a single
     * placeholder behaves as plain equality. Returns the first matching row as a Session2, or null
     * when nothing matches.
     */
    @Override
    public TimedState f(final long id) {
        // Takes a query object from Room's shared pool, sized for one argument; it must be handed
        // back with release, which the finally block does even when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sequence WHERE action_alarm_notification_dismiss IN (?)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room throws here when called while a suspending transaction is active, because this
        // blocking query must not run inside one.
        this.__db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first, and null means the
        // query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws IllegalArgumentException instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfGaugeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final TimedState _result;
            // moveToFirst is false on an empty result, which leads to the null return; any rows
            // after the first are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterSelectedOrigin;
                // Nullable columns are checked with isNull first, so a SQL NULL becomes a Java
                // null rather than a default such as 0 or an empty value.
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpEventTime;
                // add_event_reminder fills the event-time slot of Session2 and is also the column
                // the list queries sort on, largest value first.
                _tmpEventTime = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                // hardware_model is stored as an integer and read as a flag: 0 gives false, and
                // any other value, such as the 1 that m writes, gives true.
                _tmpHardwareModel = _tmp != 0;
                final Kind _tmpGaugeImageId;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGaugeImageId);
                // image_id is stored as an int and turned into a Kind by
                // MediaPlatformAdapter.getFormatAt; c_4 filters on the same raw int.
                _tmpGaugeImageId = MediaPlatformAdapter.getFormatAt(_tmp_1);
                // Arguments must follow the Session2 constructor's parameter order; swapping two
                // columns of the same Java type, such as two String columns, would still compile
                // but put values in the wrong fields.
                _result = new Session2(_tmpId, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpIdentify, _tmpInserted, _tmpIntegrity, _tmpProduction, _tmpRetail, _tmpYesterday, _tmpEventTime, _tmpHardwareModel, _tmpGaugeImageId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run on every exit, including exceptions from column lookups, so neither
            // the cursor nor the pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the statement held in __updateAdapterOfInAlarmDao_3 with no arguments inside a
     * transaction and discards the affected-row count.
     */
    @Override
    public void a() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it goes back to its holder even when the update throws.
        final SupportSQLiteStatement _stmt = this.__updateAdapterOfInAlarmDao_3.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls back, so an exception from the update leaves
            // the table unchanged.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__updateAdapterOfInAlarmDao_3.release(_stmt);
        }
    }

    /**
     * Returns up to limit rows ordered by add_event_reminder from largest to smallest. With limit
     * 0 the list is empty, and SQLite treats a negative limit as no limit, so -1 returns every
     * row.
     */
    @Override
    public List e(final int limit) {
        final String _sql = "SELECT * FROM sequence ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfGaugeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            final List<Session2> _result = new ArrayList<Session2>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row exactly once
            // and reading stops after the last.
            while (_cursor.moveToNext()) {
                final Session2 _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final Kind _tmpGaugeImageId;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGaugeImageId);
                _tmpGaugeImageId = MediaPlatformAdapter.getFormatAt(_tmp_1);
                _item = new Session2(_tmpId, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpIdentify, _tmpInserted, _tmpIntegrity, _tmpProduction, _tmpRetail, _tmpYesterday, _tmpEventTime, _tmpHardwareModel, _tmpGaugeImageId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows with the given filter_selected_origin and image_id, largest add_event_reminder
     * first, but the third placeholder is bound to the constant 1, so the list holds at most one
     * row. A null selectedOrigin is bound as NULL, and because NULL = NULL is not true in SQL, it
     * matches no row and yields an empty list.
     */
    @Override
    public List c_4(final int imageId,
                    final String selectedOrigin) {
        final String _sql = "SELECT * FROM sequence WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Placeholders are numbered from 1 in the order they appear in the SQL: origin first, then
        // image_id, then the limit. This differs from the method's parameter order, so each value
        // is bound by its position explicitly.
        int _argIndex = 1;
        if (selectedOrigin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, selectedOrigin);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, imageId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, 1);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfGaugeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final List<Session2> _result = new ArrayList<Session2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Session2 _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp_1 != 0;
                final Kind _tmpGaugeImageId;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGaugeImageId);
                _tmpGaugeImageId = MediaPlatformAdapter.getFormatAt(_tmp_2);
                _item = new Session2(_tmpId, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpIdentify, _tmpInserted, _tmpIntegrity, _tmpProduction, _tmpRetail, _tmpYesterday, _tmpEventTime, _tmpHardwareModel, _tmpGaugeImageId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the base lookup inside a single transaction
    @Override
    public TimedState c(final int imageId, final String selectedOrigin) {
        // The inherited c call runs inside one transaction begun here, so whatever it reads or
        // writes sees one consistent table and commits together. The cast to Session2 passes null
        // through but throws ClassCastException for any other non-null TimedState.
        this.__db.beginTransaction();
        try {
            final TimedState _result = (Session2) super.c(imageId, selectedOrigin);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Picks the single row whose genre_id is closest to the argument. For genre_id values 10, 25
     * and 40 and an argument of 30, the distances are 20, 5 and 10, so the row with 25 is
     * returned. The query does not break ties between rows at equal distance, and an empty table
     * gives null.
     */
    @Override
    public TimedState h(long genreId) {
        final String _sql = "SELECT * FROM sequence ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, genreId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfGaugeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final TimedState _result;
            // LIMIT 1 means the cursor holds at most one row, and with no WHERE clause moveToFirst
            // fails only when the table is empty.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final Kind _tmpGaugeImageId;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGaugeImageId);
                _tmpGaugeImageId = MediaPlatformAdapter.getFormatAt(_tmp_1);
                _result = new Session2(_tmpId, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpIdentify, _tmpInserted, _tmpIntegrity, _tmpProduction, _tmpRetail, _tmpYesterday, _tmpEventTime, _tmpHardwareModel, _tmpGaugeImageId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Makes the same nearest-genre_id choice as h, limited to rows whose filter_selected_origin
     * equals selectedOrigin; a null selectedOrigin matches no row, so the result is null.
     */
    @Override
    public TimedState l(long genreId, final String selectedOrigin) {
        final String _sql = "SELECT * FROM sequence WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binding follows the SQL: origin is placeholder 1 and genreId is placeholder 2, the
        // reverse of the parameter list.
        if (selectedOrigin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, selectedOrigin);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, genreId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfGaugeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final TimedState _result;
            // moveToFirst fails when no row has the given origin, which covers every call with a
            // null origin.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final Kind _tmpGaugeImageId;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGaugeImageId);
                _tmpGaugeImageId = MediaPlatformAdapter.getFormatAt(_tmp_1);
                _result = new Session2(_tmpId, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpIdentify, _tmpInserted, _tmpIntegrity, _tmpProduction, _tmpRetail, _tmpYesterday, _tmpEventTime, _tmpHardwareModel, _tmpGaugeImageId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to limit rows whose hardware_model is 0, largest add_event_reminder first; rows
     * that m has set to 1 drop out of this list.
     */
    @Override
    public List j(int limit) {
        final String _sql = "SELECT * FROM sequence WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The flag value is bound as a parameter rather than written into the SQL, and bindLong
        // takes the unboxed Integer.
        final Integer _tmp = 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfGaugeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final List<Session2> _result = new ArrayList<Session2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Session2 _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp_1 != 0;
                final Kind _tmpGaugeImageId;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGaugeImageId);
                _tmpGaugeImageId = MediaPlatformAdapter.getFormatAt(_tmp_2);
                _item = new Session2(_tmpId, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpIdentify, _tmpInserted, _tmpIntegrity, _tmpProduction, _tmpRetail, _tmpYesterday, _tmpEventTime, _tmpHardwareModel, _tmpGaugeImageId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one entity with __insertionAdapterOfInAlarmDao_1 inside a transaction and returns
     * the long from insertAndReturnId. The cast throws ClassCastException when item is not a
     * Session2, before any transaction starts.
     */
    @Override
    public long d(final TimedState item) {
        final Session2 _entity = (Session2) item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The transaction is marked successful only after the insert returns, so an exception
            // from the adapter leaves the table as it was.
            final long _result = this.__insertionAdapterOfInAlarmDao_1.insertAndReturnId(_entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Works like d but writes through __insertionAdapterOfInAlarmDao, the adapter p also uses.
     */
    @Override
    public long k(final TimedState item) {
        final Session2 _entity = (Session2) item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfInAlarmDao.insertAndReturnId(_entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts every element of the list through the same adapter as d within one transaction and
     * returns the List<Long> from insertAndReturnIdsList. If any insert throws, endTransaction
     * runs without the success mark and all rows from this call are rolled back.
     */
    @Override
    public List n(List item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertionAdapterOfInAlarmDao_1.insertAndReturnIdsList(item);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * List form of k: one transaction covers the whole list, which goes through
     * __insertionAdapterOfInAlarmDao.
     */
    @Override
    public List p(List item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertionAdapterOfInAlarmDao.insertAndReturnIdsList(item);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Passes the entity to the deletion adapter inside a transaction and returns the count its
     * handle call reports.
     */
    @Override
    public int o(final TrackRecord item) {
        // Casting through Object lets the compiler accept the conversion from TrackRecord; at run
        // time it throws ClassCastException unless item is a Session2.
        final Session2 _entity = (Session2) (Object) item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _total = this.__deletionAdapterOfInAlarmDao.handle(_entity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets hardware_model to 1 on every row whose action_alarm_notification_dismiss is in listIds
     * and returns how many rows changed. The SQL is built on each call because the IN list needs
     * one placeholder per id: for three ids it reads UPDATE sequence SET hardware_model = ? WHERE
     * action_alarm_notification_dismiss in (?,?,?).
     */
    @Override
    public int m(ArrayList listIds) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE sequence SET hardware_model = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        final int _inputSize = listIds.size();
        // appendPlaceholders writes _inputSize question marks separated by commas; an empty list
        // writes none.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call and not kept, because its text depends on the list size.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholder 1 holds the new flag value, so the ids start at index 2; ids 7, 8 and 9 go
        // to indices 2, 3 and 4.
        final Integer _tmp = 1;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The unchecked cast expects Long elements, and any other element type throws
        // ClassCastException during iteration. A null element is bound as NULL, which an IN list
        // never matches.
        for (Long _item : (ArrayList<Long>) listIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction begins; only the execution runs inside it.
        this.__db.beginTransaction();
        try {
            final int _total = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the statement from __updateAdapterOfInAlarmDao_1 with id as its only argument inside a
     * transaction and returns the row count that executeUpdateDelete reports.
     */
    @Override
    public int b(final long id) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__updateAdapterOfInAlarmDao_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__updateAdapterOfInAlarmDao_1.release(_stmt);
        }
    }

    /**
     * Follows the same pattern as b using __updateAdapterOfInAlarmDao_4, with alarmKey bound to
     * placeholder 1; the statement is released in finally after the transaction ends.
     */
    @Override
    public int g(final long alarmKey) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__updateAdapterOfInAlarmDao_4.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, alarmKey);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__updateAdapterOfInAlarmDao_4.release(_stmt);
        }
    }

    /**
     * Deletes every row whose action_alarm_notification_dismiss appears in listIds and returns the
     * number removed. A duplicate id adds a placeholder, but its row is deleted and counted only
     * once.
     */
    @Override
    public int i(List listIds) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM sequence WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = listIds.size();
        // Writes one placeholder per element, so a list of two ids gives IN (?,?), bound at
        // indices 1 and 2 below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : (List<Long>) listIds) {
            // A null id is bound as SQL NULL, which never matches in an IN list, so it removes
            // nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            final int _total = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Statement used only by g; it is assigned in the constructor like the other helpers even
     * though it is declared last, and it is acquired and released around each g call.
     */
    public final DeleteByClauseStatement __updateAdapterOfInAlarmDao_4;
}
