/*
 * Reads and writes rows of the countries table through Room, turning each row into a Station built
 * from fourteen named columns. Every insert, update and delete first asserts that no suspending
 * transaction is active. It then runs between beginTransaction and endTransaction, so an exception
 * before setTransactionSuccessful leaves the write rolled back. The reads e, f and h bind one long
 * argument, query through DBUtil and map cursor rows with the same column handling; j, c_4 and l
 * wrap e or h in a transaction. All methods share the one database handed to the constructor, and
 * every adapter and statement is bound to it.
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
import com.garlano.mytunerlib.catalog.stations.Station;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.DeleteByClauseStatement;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods that take a single TimedState or TrackRecord cast it to Station, so callers must pass a
 * Station instance or get a ClassCastException.
 */
public final class CountryDaoImpl extends q {
    /**
     * Every query, statement and transaction here goes through this object, so a transaction begun
     * here nests inside one the caller already holds on the same database.
     */
    public final TunesDatabase_Impl database;

    /**
     * Used by k for one row and by p for a list; it is built with a different numeric code than
     * replaceAdapter, which is all that sets the two apart in this class.
     */
    public final CountryInsertionAdapter insertionAdapter;

    /**
     * Used by d for one row and by n for a list.
     */
    public final CountryInsertionAdapter replaceAdapter;

    /**
     * Used only by o; its handle result is returned to the caller as the count of rows it changed.
     */
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    /**
     * Shared compiled statement for b: acquired, given one long at index 1, and released after
     * each call so it can be reused.
     */
    public final DeleteByClauseStatement deleteByIdStatement;

    /**
     * Shared statement for a, executed with no arguments bound.
     */
    public final DeleteByClauseStatement deleteAllStatement;

    /**
     * All adapters and statements are built against the same database, so their writes take part
     * in the transactions the methods below open on it.
     */
    public CountryDaoImpl(TunesDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new CountryInsertionAdapter(database, 8);
        this.replaceAdapter = new CountryInsertionAdapter(database, 9);
        new EntityDeleteOrUpdateAdapter(database, 8);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(database, 9);
        new DeleteByClauseStatement(database, 20);
        this.deleteByIdStatement = new DeleteByClauseStatement(database, 21);
        new DeleteByClauseStatement(database, 22);
        this.deleteAllStatement = new DeleteByClauseStatement(database, 24);
    }

    @Override
    public final TimedState c(int limit, String default_tts_engine) {
        // The transaction is opened before delegating to q's c, so its work and the cast happen
        // inside it. A result that is not a Station throws before setTransactionSuccessful, and
        // the transaction ends unsuccessfully.
        this.database.beginTransaction();
        try {
            Station _result = (Station) super.c(limit, default_tts_engine);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int g(long countryId) {
        return 0;
    }

    @Override
    public final int m(ArrayList countryId) {
        return 0;
    }

    @Override
    public final long d(TimedState country) {
        // Throws when a suspending transaction is in progress, so this blocking write is never
        // mixed into one.
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The cast sits inside try: a non-Station argument throws before anything is written.
            // The transaction then ends without the success mark. The long returned is the new row
            // id from replaceAdapter.
            long _result = replaceAdapter.insertAndReturnId((Station) country);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List p(List country) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one id per input element in input order. The whole list is written in one
            // transaction, so a failure part way also rolls back the earlier rows.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(country);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int o(TrackRecord country) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The double cast through Object lets a TrackRecord reference be passed. At runtime
            // the object must still be a Station, or a ClassCastException aborts the update before
            // the success mark.
            int _total = updateAdapter.handle((Station) (Object) country);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int b(long countryId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction and handed back in
        // finally after endTransaction, so it returns even when executeUpdateDelete throws.
        SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        // SQLite parameters are 1-based, so the single id goes at index 1.
        _stmt.bindLong(_argIndex, countryId);
        database.beginTransaction();
        try {
            // Returns the number of rows affected; an id that matches no row gives 0.
            int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public final int i(List countryId) {
        this.database.assertNotSuspendingTransaction();
        // The SQL is built per call because the number of placeholders must equal the list size.
        // For ids [3, null, 7] it becomes DELETE FROM countries WHERE
        // action_alarm_notification_dismiss IN (?,?,?).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM countries WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(_stringBuilder, countryId.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // A fresh statement is compiled each call since its text depends on the list size, so
        // neither shared statement field can serve here.
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Elements must be Long; any other type throws here, before the transaction opens. Binding
        // runs in list order from 1: for [3, null, 7], index 1 gets 3, index 2 gets NULL and index
        // 3 gets 7.
        for (Long _item : (List<Long>) countryId) {
            if (_item == null) {
                // A NULL inside an IN list never equals any value, so a null element deletes
                // nothing.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        database.beginTransaction();
        try {
            // One statement deletes every matched row and returns the count: for [3, null, 7] with
            // rows 3 and 7 present, the result is 2.
            int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void a() {
        this.database.assertNotSuspendingTransaction();
        // Nothing is bound; the statement goes back to its pool in finally, after the transaction
        // ends, even on failure.
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot learn how many rows went.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public final List n(List country) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same flow as p but through replaceAdapter; it returns one id per element in input
            // order.
            List<Long> _result = replaceAdapter.insertAndReturnIdsList(country);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List j(int limit) {
        // Runs e inside a transaction and returns its list unchanged once the transaction is
        // marked successful. e still makes its own assertNotSuspendingTransaction check.
        this.database.beginTransaction();
        try {
            List<TimedState> _result = e(limit);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Lists at most one row; both arguments are ignored.
    @Override
    public final List c_4(int limit, String default_tts_engine) {
        // The reused e(1) yields an empty list when countries has no rows, and a one-element list
        // otherwise.
        this.database.beginTransaction();
        try {
            List<TimedState> _result = e(1);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long k(TimedState country) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same steps as d but through insertionAdapter; the argument must be a Station, and
            // the long returned is the new row id.
            long _result = insertionAdapter.insertAndReturnId((Station) country);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List e(int limit) {
        // LIMIT takes a bound parameter: a limit of 0 returns an empty list, and in SQLite a
        // negative limit means no cap. With no ORDER BY, SQLite decides which rows come back.
        final String _sql = "SELECT * FROM countries LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        this.database.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor, and no cancellation signal is passed,
        // so the query cannot be cancelled from outside.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once per query, so the SELECT * column order
            // does not matter. A missing column throws IllegalArgumentException before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfError_recognition = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_radios");
            final int _cursorIndexOfNative = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_display_name");
            final int _cursorIndexOfId_ios = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_calendar_id");
            final int _cursorIndexOfReportedNative = CursorUtil.getColumnIndexOrThrow(_cursor, "error_description");
            final int _cursorIndexOfArtist_ios = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_start");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_artwork");
            final int _cursorIndexOfShare_title = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfEvent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "country_preferences");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "country_station");
            final int _cursorIndexOfRate_no = CursorUtil.getColumnIndexOrThrow(_cursor, "country_type");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_yes");
            // Presized to the cursor's row count, which equals the number of items the loop adds.
            final List<TimedState> _result = new ArrayList<TimedState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Station _item;
                final long _tmpId;
                // Numeric columns are read without an isNull check and passed to Station as
                // primitives.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpError_recognition;
                // Text columns go through isNull first, so a SQL NULL becomes a Java null.
                if (_cursor.isNull(_cursorIndexOfError_recognition)) {
                    _tmpError_recognition = null;
                } else {
                    _tmpError_recognition = _cursor.getString(_cursorIndexOfError_recognition);
                }
                final String _tmpNative;
                if (_cursor.isNull(_cursorIndexOfNative)) {
                    _tmpNative = null;
                } else {
                    _tmpNative = _cursor.getString(_cursorIndexOfNative);
                }
                final String _tmpId_ios;
                if (_cursor.isNull(_cursorIndexOfId_ios)) {
                    _tmpId_ios = null;
                } else {
                    _tmpId_ios = _cursor.getString(_cursorIndexOfId_ios);
                }
                final String _tmpReportedNative;
                if (_cursor.isNull(_cursorIndexOfReportedNative)) {
                    _tmpReportedNative = null;
                } else {
                    _tmpReportedNative = _cursor.getString(_cursorIndexOfReportedNative);
                }
                final String _tmpArtist_ios;
                if (_cursor.isNull(_cursorIndexOfArtist_ios)) {
                    _tmpArtist_ios = null;
                } else {
                    _tmpArtist_ios = _cursor.getString(_cursorIndexOfArtist_ios);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpShare_title;
                if (_cursor.isNull(_cursorIndexOfShare_title)) {
                    _tmpShare_title = null;
                } else {
                    _tmpShare_title = _cursor.getString(_cursorIndexOfShare_title);
                }
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                final String _tmpEvent_id;
                if (_cursor.isNull(_cursorIndexOfEvent_id)) {
                    _tmpEvent_id = null;
                } else {
                    _tmpEvent_id = _cursor.getString(_cursorIndexOfEvent_id);
                }
                final boolean _tmpFree;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFree);
                // country_station is stored as an integer: any nonzero value, such as 1 or 2, maps
                // to true, and only 0 maps to false.
                _tmpFree = _tmp != 0;
                final boolean _tmpRate_no;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRate_no);
                // country_type follows the same rule: 0 gives false, anything else gives true.
                _tmpRate_no = _tmp_1 != 0;
                final long _tmpCategory;
                // add_event_reminder is read as a long; it is the column h measures distance
                // against.
                _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
                final String _tmpLastTracked;
                if (_cursor.isNull(_cursorIndexOfLastTracked)) {
                    _tmpLastTracked = null;
                } else {
                    _tmpLastTracked = _cursor.getString(_cursorIndexOfLastTracked);
                }
                // Arguments must follow the Station constructor's parameter order. Swapping two
                // String columns would still compile but put values in the wrong fields.
                _item = new Station(_tmpId,_tmpError_recognition,_tmpNative,_tmpId_ios,_tmpReportedNative,_tmpArtist_ios,_tmpArtwork,_tmpShare_title,_tmpBitrate,_tmpEvent_id,_tmpFree,_tmpRate_no,_tmpCategory,_tmpLastTracked);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both are freed
            // even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final TimedState f(long id) {
        // An IN list with a single placeholder matches the same rows as equality on
        // action_alarm_notification_dismiss.
        final String _sql = "SELECT * FROM countries WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfError_recognition = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_radios");
            final int _cursorIndexOfNative = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_display_name");
            final int _cursorIndexOfId_ios = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_calendar_id");
            final int _cursorIndexOfReportedNative = CursorUtil.getColumnIndexOrThrow(_cursor, "error_description");
            final int _cursorIndexOfArtist_ios = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_start");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_artwork");
            final int _cursorIndexOfShare_title = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfEvent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "country_preferences");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "country_station");
            final int _cursorIndexOfRate_no = CursorUtil.getColumnIndexOrThrow(_cursor, "country_type");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_yes");
            final TimedState _result;
            // Only the first row is mapped, with the same column handling as e; an id that matches
            // no row returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpError_recognition;
                if (_cursor.isNull(_cursorIndexOfError_recognition)) {
                    _tmpError_recognition = null;
                } else {
                    _tmpError_recognition = _cursor.getString(_cursorIndexOfError_recognition);
                }
                final String _tmpNative;
                if (_cursor.isNull(_cursorIndexOfNative)) {
                    _tmpNative = null;
                } else {
                    _tmpNative = _cursor.getString(_cursorIndexOfNative);
                }
                final String _tmpId_ios;
                if (_cursor.isNull(_cursorIndexOfId_ios)) {
                    _tmpId_ios = null;
                } else {
                    _tmpId_ios = _cursor.getString(_cursorIndexOfId_ios);
                }
                final String _tmpReportedNative;
                if (_cursor.isNull(_cursorIndexOfReportedNative)) {
                    _tmpReportedNative = null;
                } else {
                    _tmpReportedNative = _cursor.getString(_cursorIndexOfReportedNative);
                }
                final String _tmpArtist_ios;
                if (_cursor.isNull(_cursorIndexOfArtist_ios)) {
                    _tmpArtist_ios = null;
                } else {
                    _tmpArtist_ios = _cursor.getString(_cursorIndexOfArtist_ios);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpShare_title;
                if (_cursor.isNull(_cursorIndexOfShare_title)) {
                    _tmpShare_title = null;
                } else {
                    _tmpShare_title = _cursor.getString(_cursorIndexOfShare_title);
                }
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                final String _tmpEvent_id;
                if (_cursor.isNull(_cursorIndexOfEvent_id)) {
                    _tmpEvent_id = null;
                } else {
                    _tmpEvent_id = _cursor.getString(_cursorIndexOfEvent_id);
                }
                final boolean _tmpFree;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFree);
                _tmpFree = _tmp != 0;
                final boolean _tmpRate_no;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRate_no);
                _tmpRate_no = _tmp_1 != 0;
                final long _tmpCategory;
                _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
                final String _tmpLastTracked;
                if (_cursor.isNull(_cursorIndexOfLastTracked)) {
                    _tmpLastTracked = null;
                } else {
                    _tmpLastTracked = _cursor.getString(_cursorIndexOfLastTracked);
                }
                _result = new Station(_tmpId,_tmpError_recognition,_tmpNative,_tmpId_ios,_tmpReportedNative,_tmpArtist_ios,_tmpArtwork,_tmpShare_title,_tmpBitrate,_tmpEvent_id,_tmpFree,_tmpRate_no,_tmpCategory,_tmpLastTracked);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cursor and query are released whether a row was found or not.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final TimedState l(long id, String event_id) {
        // Runs h inside a transaction and returns its row. event_id is never read, so only id
        // decides the result.
        this.database.beginTransaction();
        try {
            Station _result = h(id);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Returns the row whose add_event_reminder value is closest to the given one.
    @Override
    public final Station h(long id) {
        // Rows are ranked by distance. With stored values 100, 250 and 400 and an argument of 240,
        // the distances are 140, 10 and 160, so the 250 row is chosen. Rows at equal distance have
        // no defined order between them.
        final String _sql = "SELECT * FROM countries ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is compared against add_event_reminder values, not against the row key
        // column.
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfError_recognition = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_radios");
            final int _cursorIndexOfNative = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_display_name");
            final int _cursorIndexOfId_ios = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_calendar_id");
            final int _cursorIndexOfReportedNative = CursorUtil.getColumnIndexOrThrow(_cursor, "error_description");
            final int _cursorIndexOfArtist_ios = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_start");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_artwork");
            final int _cursorIndexOfShare_title = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfEvent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "country_preferences");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "country_station");
            final int _cursorIndexOfRate_no = CursorUtil.getColumnIndexOrThrow(_cursor, "country_type");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_yes");
            final Station _result;
            // Mapping matches e; an empty countries table yields null rather than an exception.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpError_recognition;
                if (_cursor.isNull(_cursorIndexOfError_recognition)) {
                    _tmpError_recognition = null;
                } else {
                    _tmpError_recognition = _cursor.getString(_cursorIndexOfError_recognition);
                }
                final String _tmpNative;
                if (_cursor.isNull(_cursorIndexOfNative)) {
                    _tmpNative = null;
                } else {
                    _tmpNative = _cursor.getString(_cursorIndexOfNative);
                }
                final String _tmpId_ios;
                if (_cursor.isNull(_cursorIndexOfId_ios)) {
                    _tmpId_ios = null;
                } else {
                    _tmpId_ios = _cursor.getString(_cursorIndexOfId_ios);
                }
                final String _tmpReportedNative;
                if (_cursor.isNull(_cursorIndexOfReportedNative)) {
                    _tmpReportedNative = null;
                } else {
                    _tmpReportedNative = _cursor.getString(_cursorIndexOfReportedNative);
                }
                final String _tmpArtist_ios;
                if (_cursor.isNull(_cursorIndexOfArtist_ios)) {
                    _tmpArtist_ios = null;
                } else {
                    _tmpArtist_ios = _cursor.getString(_cursorIndexOfArtist_ios);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpShare_title;
                if (_cursor.isNull(_cursorIndexOfShare_title)) {
                    _tmpShare_title = null;
                } else {
                    _tmpShare_title = _cursor.getString(_cursorIndexOfShare_title);
                }
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                final String _tmpEvent_id;
                if (_cursor.isNull(_cursorIndexOfEvent_id)) {
                    _tmpEvent_id = null;
                } else {
                    _tmpEvent_id = _cursor.getString(_cursorIndexOfEvent_id);
                }
                final boolean _tmpFree;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFree);
                _tmpFree = _tmp != 0;
                final boolean _tmpRate_no;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRate_no);
                _tmpRate_no = _tmp_1 != 0;
                final long _tmpCategory;
                _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
                final String _tmpLastTracked;
                if (_cursor.isNull(_cursorIndexOfLastTracked)) {
                    _tmpLastTracked = null;
                } else {
                    _tmpLastTracked = _cursor.getString(_cursorIndexOfLastTracked);
                }
                _result = new Station(_tmpId,_tmpError_recognition,_tmpNative,_tmpId_ios,_tmpReportedNative,_tmpArtist_ios,_tmpArtwork,_tmpShare_title,_tmpBitrate,_tmpEvent_id,_tmpFree,_tmpRate_no,_tmpCategory,_tmpLastTracked);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released even if mapping throws partway through
            // the row.
            _cursor.close();
            _statement.release();
        }
    }
}
