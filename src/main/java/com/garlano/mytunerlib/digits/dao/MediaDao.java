/*
 * Runs four single-table Room lookups, each by casting the one shared delegate to a different
 * concrete DAO type and using that DAO's database handle. Each method builds a RoomSQLiteQuery,
 * binds its arguments in placeholder order and checks it is not inside a suspending transaction.
 * It then runs the query and turns the first row, or the count, into its result. The cursor is
 * closed and the statement released in a finally block. Each method needs the delegate to be its
 * own DAO type, or the cast throws ClassCastException. The methods share no state besides the
 * delegate and need no call order.
 */
package com.garlano.mytunerlib.digits.dao;

import android.database.Cursor;
import android.support.v4.media.m;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garlano.mytunerlib.model.Station;
import com.garlano.mytunerlib.model.extra.Recording;
import com.garlano.mytunerlib.callbacks.Episode;
import com.garlano.mytunerlib.cache.settings.StateBase;
import com.garlano.mytunerlib.cache.settings.OnOffState;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;

public final class MediaDao extends com.garlano.mytunerlib.location2.store.base.EntryStore {

    /**
     * The single query source behind every finder; each method casts it to the concrete DAO type
     * it needs and reads that DAO's database handle.
     */
    public final q delegate;
    /** The stored device locations that MediaRepository reads and its tracking adds to. */
    public final com.garlano.mytunerlib.data.local.database.LocationDao locationDao = new com.garlano.mytunerlib.data.local.database.LocationDao();

    /** The tracks' DAO (the `store` table), that the web store's media DAO gives its track syncs. */
    public TrackDao trackDao;

    /**
     * The same delegate goes to the EntryStore superclass and into this class's own field, so both
     * work on one object.
     */
    public MediaDao(q delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    /**
     * Returns the file_name row whose device_type is in the given list, with artist equal to 0 and
     * disable_ads neither NULL nor empty. When several rows match, it returns the one with the
     * largest add_event_reminder; it returns null when none match. For example, a list of two
     * types gives the clause IN (?,?), three bound arguments, and at most one Station.
     */
    public Station findFileNameByDeviceTypes(ArrayList<String> deviceTypes) {
        com.garlano.mytunerlib.database2.FileNameDaoImpl fileNameDao = (com.garlano.mytunerlib.database2.FileNameDaoImpl)delegate;
        // Calling getClass on the cast reference throws NullPointerException when the delegate is
        // null, so that case fails here before any SQL is built.
        fileNameDao.getClass();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM file_name WHERE device_type IN (");
        final int _inputSize = deviceTypes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The artist placeholder in this string comes after the n device-type placeholders, so it
        // is bound at index n + 1. With two device types it takes index 3; with an empty list it
        // takes index 1.
        final String _sql = m.s(_stringBuilder.append(") and disable_ads IS NOT NULL and artist = "), "?", " and disable_ads != '' ORDER BY add_event_reminder DESC LIMIT 1");
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String device_type : deviceTypes) {
            // A null element is bound as SQL NULL, which never compares equal under IN, so it adds
            // a placeholder but matches no row.
            if (device_type == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, device_type);
            }
            _argIndex ++;
        }
        // The index is set directly to n + 1 rather than taken from the loop counter, which
        // already holds that value after the loop. The artist argument is the constant 0.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, 0);
        // Room's guard that throws when this blocking query runs inside a coroutine-suspending
        // transaction.
        fileNameDao.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(fileNameDao.database, _statement, false, null);
        try {
            // Columns are found by name, so the table's column order does not matter. A missing
            // column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "record_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_ads");
            final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfTeamHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            final int _cursorIndexOfTeamAwayId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rater");
            // The SQL ends in ORDER BY add_event_reminder DESC LIMIT 1, so at most one row exists
            // and it is the matching row with the largest add_event_reminder.
            if (_cursor.moveToFirst()) {
                final Station _result;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                final long _tmpCredit;
                _tmpCredit = _cursor.getLong(_cursorIndexOfCredit);
                final StateBase _tmpTeamHomeId;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTeamHomeId);
                // The int read from artist is the index passed to get. Because the WHERE clause
                // binds artist to 0, a row matched here always passes index 0.
                _tmpTeamHomeId = (StateBase) org.chromium.support_lib_boundary.util.a.t(new StateBase[]{OnOffState.OFF, OnOffState.ON}).get(_tmp);
                final String _tmpTeamAwayId;
                if (_cursor.isNull(_cursorIndexOfTeamAwayId)) {
                    _tmpTeamAwayId = null;
                } else {
                    _tmpTeamAwayId = _cursor.getString(_cursorIndexOfTeamAwayId);
                }
                // The constructor takes its values by position, so they must stay in this exact
                // order: id column, record_date, device_type, disable_ads, add_event_reminder, the
                // state, custom_rater.
                _result = new Station(_tmpId,_tmpStartDate,_tmpEndDate,_tmpOwnerId,_tmpCredit,_tmpTeamHomeId,_tmpTeamAwayId);
                return _result;
            } else {
                return null;
            }
        } finally {
            // This runs on every path, including when a column lookup throws. It closes the cursor
            // and releases the statement, which must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts circuit rows whose add_event_reminder is greater than param, whose team_name is not
     * NULL and whose stopped column contains param2.
     */
    public int countCircuits(long param, String param2) {


        com.garlano.mytunerlib.dao.CircuitDao circuitDao = (com.garlano.mytunerlib.dao.CircuitDao)this.delegate;
        circuitDao.getClass();
        // The pattern is built in SQL as '%' || ? || '%', so param2 "ab" matches a stopped value
        // of "xaby". Any % or _ inside param2 still act as LIKE wildcards.
        final String _sql = "SELECT COUNT(*) FROM circuit WHERE add_event_reminder > ? AND team_name IS NOT NULL AND stopped LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, param);
        _argIndex = 2;
        _statement.bindString(_argIndex, param2);
        circuitDao.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(circuitDao.__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row even when nothing matches, so a normal empty match reads 0
            // from column 0. The else branch covers a cursor with no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first app_playback_events row whose backups equals param, or null if none does.
     */
    public Recording findPlaybackEventByBackups(String param) {


        PlaybackEventDao playbackEventDao = (PlaybackEventDao)this.delegate;
        playbackEventDao.getClass();
        final String _sql = "SELECT * FROM app_playback_events WHERE backups = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null param is bound as SQL NULL. Because backups = NULL is never true in SQL, a null
        // argument always yields a null result.
        if (param == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, param);
        }
        playbackEventDao.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(playbackEventDao.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "backups");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
            final int _cursorIndexOfSoftware = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preference_changed");
            final int _cursorIndexOfPlayFromSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "play_from_search");
            final int _cursorIndexOfSessionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "push_token");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
            final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final Recording _result;
            // The SQL has no ORDER BY or LIMIT, so if several rows share the same backups value,
            // the one returned is whichever the cursor yields first.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpSchedule;
                if (_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmpSchedule = null;
                } else {
                    _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
                }
                final double _tmpTimestamp;
                _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
                final double _tmpSoftware;
                _tmpSoftware = _cursor.getDouble(_cursorIndexOfSoftware);
                final double _tmpMediaType;
                _tmpMediaType = _cursor.getDouble(_cursorIndexOfMediaType);
                final long _tmpAction;
                _tmpAction = _cursor.getLong(_cursorIndexOfAction);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpPlayTime;
                _tmpPlayTime = _cursor.getInt(_cursorIndexOfPlayTime);
                final int _tmpPlayFromSearch;
                _tmpPlayFromSearch = _cursor.getInt(_cursorIndexOfPlayFromSearch);
                final int _tmpSessionDuration;
                _tmpSessionDuration = _cursor.getInt(_cursorIndexOfSessionDuration);
                final double _tmpCountryCode;
                _tmpCountryCode = _cursor.getDouble(_cursorIndexOfCountryCode);
                final double _tmpScreenWidth;
                _tmpScreenWidth = _cursor.getDouble(_cursorIndexOfScreenWidth);
                final float _tmpScreenHeight;
                // format is read as float, unlike the double columns around it, so its value is
                // narrowed to single precision.
                _tmpScreenHeight = _cursor.getFloat(_cursorIndexOfScreenHeight);
                final long _tmpTagId;
                _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                // All fourteen values are passed by position in the order they were read, so
                // adding or moving a column means changing both the reads and this call.
                _result = new com.garlano.mytunerlib.model.extra.Recording(_tmpId,_tmpSchedule,_tmpTimestamp,_tmpSoftware,_tmpMediaType,_tmpAction,_tmpLocalId,_tmpPlayTime,_tmpPlayFromSearch,_tmpSessionDuration,_tmpCountryCode,_tmpScreenWidth,_tmpScreenHeight,_tmpTagId);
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
     * Returns the file row whose dismiss equals param and that has the largest add_favorite, or
     * null when there is no match. A null param matches nothing, because dismiss = NULL is never
     * true in SQL.
     */
    public Episode findFileByDismiss(String param) {


        com.garlano.mytunerlib.countrydao.FileDao fileDao = (com.garlano.mytunerlib.countrydao.FileDao)this.delegate;
        fileDao.getClass();
        final String _sql = "SELECT * FROM file WHERE dismiss = ? ORDER BY add_favorite DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (param == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, param);
        }
        fileDao.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(fileDao.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "add_favorite");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
            final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfTeamHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dismiss");
            final int _cursorIndexOfTeamAwayId = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
            final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final Episode _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final long _tmpDatetime;
                _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                final double _tmpInfo;
                _tmpInfo = _cursor.getDouble(_cursorIndexOfInfo);
                final double _tmpExternalId;
                _tmpExternalId = _cursor.getDouble(_cursorIndexOfExternalId);
                final String _tmpTeamHomeId;
                if (_cursor.isNull(_cursorIndexOfTeamHomeId)) {
                    _tmpTeamHomeId = null;
                } else {
                    _tmpTeamHomeId = _cursor.getString(_cursorIndexOfTeamHomeId);
                }
                // From here on, nullable numeric columns go into boxed Double or Float, so SQL
                // NULL reaches Episode as null rather than as a default number.
                final Double _tmpTeamAwayId;
                if (_cursor.isNull(_cursorIndexOfTeamAwayId)) {
                    _tmpTeamAwayId = null;
                } else {
                    _tmpTeamAwayId = _cursor.getDouble(_cursorIndexOfTeamAwayId);
                }
                final Float _tmpHomeScore;
                if (_cursor.isNull(_cursorIndexOfHomeScore)) {
                    _tmpHomeScore = null;
                } else {
                    _tmpHomeScore = _cursor.getFloat(_cursorIndexOfHomeScore);
                }
                final Float _tmpAwayScore;
                if (_cursor.isNull(_cursorIndexOfAwayScore)) {
                    _tmpAwayScore = null;
                } else {
                    _tmpAwayScore = _cursor.getFloat(_cursorIndexOfAwayScore);
                }
                final Float _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getFloat(_cursorIndexOfStatus);
                }
                final Float _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getFloat(_cursorIndexOfName);
                }
                final boolean _tmpCity;
                final int _tmp;
                // hardware_model is stored as an integer; any nonzero value, such as 1 or 2,
                // becomes true, and 0 becomes false.
                _tmp = _cursor.getInt(_cursorIndexOfCity);
                _tmpCity = _tmp != 0;
                // The twelve values are passed by position in read order, so the reads and this
                // argument list must change together.
                _result = new com.garlano.mytunerlib.callbacks.Episode(_tmpId,_tmpParentId,_tmpDatetime,_tmpInfo,_tmpExternalId,_tmpTeamHomeId,_tmpTeamAwayId,_tmpHomeScore,_tmpAwayScore,_tmpStatus,_tmpName,_tmpCity);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs whether or not a row was found or a lookup threw. It frees the cursor and
            // returns the statement to Room.
            _cursor.close();
            _statement.release();
        }
    }
}
