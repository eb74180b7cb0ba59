/*
 * Reads and writes rows of the SQLite table circuit through a Room database, mapping each row's
 * six columns to a CircuitEntity. Writes go through adapters and shared statements built once in
 * the constructor. Each write runs in its own transaction, which is marked successful only after
 * the statement completes, so an exception rolls it back. Reads compile a query and walk a cursor,
 * and a finally block closes the cursor and releases the query. The methods j, l and c_4 only wrap
 * another read in a transaction and return its result unchanged.
 */
package com.garlano.mytunerlib.dao;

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
import com.garlano.mytunerlib.database.DeleteByClauseStatement;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.ui.screens.CircuitEntity;
import com.garlano.mytunerlib.ui.toggle.Toggle;
import com.garlano.mytunerlib.ui.toggle.ToggleMode;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the operations of q against the single TunesDatabase_Impl passed to the constructor.
 */
public final class CircuitDao extends q {

    /**
     * Database that every method uses for queries, statements and transactions.
     */
    public final TunesDatabase_Impl __db;
    /**
     * Used by k for one entity and by p for a list.
     */
    public final CountryInsertionAdapter insertAdapter;
    /**
     * Used by d for one entity and by n for a list; built like insertAdapter but with a different
     * constructor argument.
     */
    public final CountryInsertionAdapter insertOrReplaceAdapter;
    /**
     * Used by o to apply a single entity.
     */
    public final EntityDeleteOrUpdateAdapter deleteOrUpdateAdapter;
    /**
     * Shared statement for b, which binds the id as its first and only parameter before running
     * it.
     */
    public final DeleteByClauseStatement deleteByIdStatement;
    /**
     * Shared statement for a; it takes no bound parameters.
     */
    public final DeleteByClauseStatement deleteAllStatement;

    /**
     * Builds every adapter and statement up front, so the methods below only acquire, bind and run
     * them against the same database.
     */
    public CircuitDao(TunesDatabase_Impl database) {
        this.__db = database;
        insertAdapter = new CountryInsertionAdapter(this, database, 2);
        insertOrReplaceAdapter = new CountryInsertionAdapter(this, database, 3);
        new EntityDeleteOrUpdateAdapter(database, 2);
        deleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter(this, database, 3);
        new DeleteByClauseStatement(database, 5);
        deleteByIdStatement = new DeleteByClauseStatement(database, 6);
        new DeleteByClauseStatement(database, 7);
        deleteAllStatement = new DeleteByClauseStatement(database, 8);
    }

    @Override
    public final CircuitEntity h(long time) {
        // Returns the row whose add_event_reminder is closest to time: for stored values 100, 250
        // and 400 and a time of 300 the distances are 200, 50 and 100, so the 250 row comes back.
        // No other column orders equally close rows, so SQLite decides which of them wins.
        final String _sql = "SELECT * FROM circuit ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, time);
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        CircuitEntity _result = null;
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, and each lookup
            // throws if the result lacks that column.
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfComputed = CursorUtil.getColumnIndexOrThrow(_cursor, "computed");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
            final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "stopped");
            // An empty table leaves _result null, and the caller receives that null.
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final long _tmpProblem = _cursor.getLong(_cursorIndexOfProblem);
                final long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final int _tmp = _cursor.getInt(_cursorIndexOfComputed);
                // the stored value is an index into the modes
                final ToggleMode _tmpComputed = (ToggleMode) org.chromium.support_lib_boundary.util.a.t(new ToggleMode[]{Toggle.OFF, Toggle.ON}).get(_tmp);
                // team_name and stopped keep SQL NULL as a Java null instead of reading it as a
                // string.
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpStopped = _cursor.isNull(_cursorIndexOfStopped) ? null : _cursor.getString(_cursorIndexOfStopped);
                _result = new CircuitEntity(_tmpActionAlarmNotificationDismiss, _tmpProblem, _tmpAddEventReminder, _tmpComputed, _tmpTeamName, _tmpStopped);
            }
        } finally {
            // Closing and releasing in finally returns the query to Room's shared pool even when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final void a() {
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _shared = this.deleteAllStatement;
        final SupportSQLiteStatement _stmt = _shared.acquire();
        // The delete runs in its own transaction; without setTransactionSuccessful, the
        // endTransaction in finally rolls it back.
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
            // Releasing the shared statement after the transaction ends lets the next call to a
            // reuse it.
            _shared.release(_stmt);
        }
    }

    @Override
    public final int b(long id) {
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _shared = this.deleteByIdStatement;
        final SupportSQLiteStatement _stmt = _shared.acquire();
        // Binds id into the single placeholder; the result is the number of rows deleted, 0 when
        // none match.
        _stmt.bindLong(1, id);
        _db.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
            _shared.release(_stmt);
        }
        return _result;
    }

    @Override
    public final List c_4(int i, String s) {
        final RoomDatabase _db = this.__db;
        _db.beginTransaction();
        final List _result;
        try {
            // Asks e for a limit of 1, so the list holds zero or one entity.
            _result = e(1);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final long d(TimedState entry) {
        // Entries that are not CircuitEntity instances fail this cast with ClassCastException
        // before any transaction starts.
        final CircuitEntity circuitEntity = (CircuitEntity) entry;
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final long _result;
        try {
            // The value from insertAndReturnId becomes the result; the transaction commits only if
            // that call returns normally.
            _result = insertOrReplaceAdapter.insertAndReturnId(circuitEntity);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List e(int limit) {
        // A limit of 0 yields an empty list, and SQLite treats a negative limit as no upper bound,
        // so e(-1) returns every row.
        final String _sql = "SELECT * FROM circuit LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, limit);
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        final ArrayList _result;
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfComputed = CursorUtil.getColumnIndexOrThrow(_cursor, "computed");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
            final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "stopped");
            // getCount sizes the list up front, so adding every row never makes it grow.
            _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts from before the first row, so this loop reads every row, including
            // the first.
            while (_cursor.moveToNext()) {
                final long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final long _tmpProblem = _cursor.getLong(_cursorIndexOfProblem);
                final long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final int _tmp = _cursor.getInt(_cursorIndexOfComputed);
                // the stored value is an index into the modes
                final ToggleMode _tmpComputed = (ToggleMode) org.chromium.support_lib_boundary.util.a.t(new ToggleMode[]{Toggle.OFF, Toggle.ON}).get(_tmp);
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpStopped = _cursor.isNull(_cursorIndexOfStopped) ? null : _cursor.getString(_cursorIndexOfStopped);
                _result.add(new CircuitEntity(_tmpActionAlarmNotificationDismiss, _tmpProblem, _tmpAddEventReminder, _tmpComputed, _tmpTeamName, _tmpStopped));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final TimedState f(long id) {
        // IN with a single placeholder acts as equality on action_alarm_notification_dismiss. Only
        // the first matching row is mapped, and null is returned when no row matches.
        final String _sql = "SELECT * FROM circuit WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        CircuitEntity _result = null;
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfComputed = CursorUtil.getColumnIndexOrThrow(_cursor, "computed");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
            final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "stopped");
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final long _tmpProblem = _cursor.getLong(_cursorIndexOfProblem);
                final long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final int _tmp = _cursor.getInt(_cursorIndexOfComputed);
                // the stored value is an index into the modes
                final ToggleMode _tmpComputed = (ToggleMode) org.chromium.support_lib_boundary.util.a.t(new ToggleMode[]{Toggle.OFF, Toggle.ON}).get(_tmp);
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpStopped = _cursor.isNull(_cursorIndexOfStopped) ? null : _cursor.getString(_cursorIndexOfStopped);
                _result = new CircuitEntity(_tmpActionAlarmNotificationDismiss, _tmpProblem, _tmpAddEventReminder, _tmpComputed, _tmpTeamName, _tmpStopped);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final int g(long id) {
        return 0;
    }

    @Override
    public final int i(List list) {
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One placeholder is added per list element, so [4, 9, null] yields IN (?,?,?) bound to 4,
        // 9 and NULL, and the NULL element matches no stored value. An empty list produces IN (),
        // which SQLite accepts and which matches no row, so the call returns 0.
        _stringBuilder.append("DELETE FROM circuit WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        // The statement is compiled anew on each call because its text depends on the list size.
        final SupportSQLiteStatement _stmt = _db.compileStatement(_stringBuilder.append(")").toString());
        int _argIndex = 1;
        // Elements must be Long or null; any other type throws ClassCastException here, before the
        // transaction begins.
        for (Long _item : (List<Long>) list) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _db.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List j(int limit) {
        final RoomDatabase _db = this.__db;
        _db.beginTransaction();
        final List _result;
        try {
            // The read from e runs inside this transaction, and its list is returned unchanged
            // once the transaction ends.
            _result = e(limit);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final long k(TimedState entry) {
        // As in d, any entry other than a CircuitEntity fails this cast before the transaction
        // starts.
        final CircuitEntity circuitEntity = (CircuitEntity) entry;
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final long _result;
        try {
            _result = insertAdapter.insertAndReturnId(circuitEntity);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final TimedState l(long time, String s) {
        final RoomDatabase _db = this.__db;
        _db.beginTransaction();
        final CircuitEntity _result;
        try {
            // Delegates to h, so the result is the row closest to time, or null when the table is
            // empty.
            _result = h(time);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final int m(ArrayList list) {
        return 0;
    }

    @Override
    public final List n(List entities) {
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final List _result;
        try {
            // Every entity of the list is inserted within this one transaction, so an exception
            // from any insert rolls back the whole list.
            _result = insertOrReplaceAdapter.insertAndReturnIdsList(entities);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final int o(TrackRecord record) {
        final CircuitEntity circuitEntity = (CircuitEntity) (Object) record;
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final int _result;
        try {
            // The adapter's int result is returned after the transaction commits.
            _result = deleteOrUpdateAdapter.handle(circuitEntity);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List p(List entities) {
        final RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final List _result;
        try {
            // Works like n, but goes through insertAdapter instead of insertOrReplaceAdapter.
            _result = insertAdapter.insertAndReturnIdsList(entities);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    @Override
    public final TimedState c(int i, String s) {
        final RoomDatabase _db = this.__db;
        _db.beginTransaction();
        final CircuitEntity _result;
        try {
            // The superclass result is cast here, so it must be a CircuitEntity or null; anything
            // else throws ClassCastException and the transaction rolls back.
            _result = (CircuitEntity) super.c(i, s);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }
}
