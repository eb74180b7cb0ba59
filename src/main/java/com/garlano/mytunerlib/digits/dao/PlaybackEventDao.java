/*
 * Reads and writes rows of the app_playback_events table through the Room database passed to the
 * constructor, turning each row into a Recording built from 14 columns. Every write opens its own
 * transaction, runs one adapter or statement, and commits only when that step returns normally.
 * Deletes by key either reuse a pooled single-id statement or build an IN query sized to the list
 * given. Reads bind a RoomSQLiteQuery, resolve the column indexes once and map each cursor row
 * into a Recording. Several overrides return fixed empty, null or zero values without touching the
 * database.
 */
package com.garlano.mytunerlib.digits.dao;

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
import com.garlano.mytunerlib.model.extra.Recording;
import com.garlano.mytunerlib.countrydao.DeleteQueryStatement;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class PlaybackEventDao extends q {
    /**
     * Every method runs its transactions and queries on this one instance, and every adapter and
     * statement is created against it in the constructor.
     */
    public final TunesDatabase_Impl database;

    /**
     * Both insertion fields use the same adapter class and differ only in the integer passed at
     * construction; what SQL each runs is decided inside CountryInsertionAdapter.
     */
    public final CountryInsertionAdapter insertAdapter;

    public final CountryInsertionAdapter insertOrReplaceAdapter;

    public final EntityDeleteOrUpdateAdapter deleteOrUpdateAdapter;

    /**
     * deleteByIdStatement is used by b with one bound id, and deleteAllStatement is used by a with
     * no arguments.
     */
    public final DeleteQueryStatement deleteByIdStatement;

    public final DeleteQueryStatement deleteAllStatement;

    public final DeleteQueryStatement clearStatement;

    public final DeleteQueryStatement resetStatement;

    public final DeleteQueryStatement truncateStatement;

    // Constructor
    public PlaybackEventDao(TunesDatabase_Impl __db) {
        super();
        this.database = __db;
        // All helpers are built eagerly here, so no method needs a null check. The integer
        // arguments select behaviour inside the helper classes, so changing one changes which SQL
        // that field runs.
        this.insertAdapter = new CountryInsertionAdapter(__db, 14);
        this.insertOrReplaceAdapter = new CountryInsertionAdapter(__db, 15);
        new EntityDeleteOrUpdateAdapter(__db, 16);
        this.deleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter(__db, 17);
        new DeleteQueryStatement(__db, 10);
        this.deleteByIdStatement = new DeleteQueryStatement(__db, 11);
        new DeleteQueryStatement(__db, 12);
        this.deleteAllStatement = new DeleteQueryStatement(__db, 13);
        this.clearStatement = new DeleteQueryStatement(__db, 14);
        this.resetStatement = new DeleteQueryStatement(__db, 8);
        this.truncateStatement = new DeleteQueryStatement(__db, 9);
    }

    // Insert single object
    @Override
    public long d(TimedState playbackEvent) {
        // The cast throws ClassCastException before any transaction opens if the argument is not a
        // Recording, so there is nothing to roll back.
        Recording recording = (Recording) playbackEvent;
        // Room throws here if the call is made from inside a suspending (coroutine) transaction on
        // this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long result = insertOrReplaceAdapter.insertAndReturnId(recording);
            // Reached only if the insert did not throw; endTransaction in the finally block then
            // commits, and otherwise it rolls the insert back.
            database.setTransactionSuccessful();
            return result; // ID of inserted row
        } finally {
            database.endTransaction();
        }
    }

    // Insert list return IDs list
    @Override
    public List n(List playbackEvents) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element also
            // discards the rows already inserted for earlier elements.
            List<Long> ids = insertOrReplaceAdapter.insertAndReturnIdsList(playbackEvents);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    // Insert list through the other adapter, return IDs list
    @Override
    public List p(List playbackEvents) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same all-or-nothing behaviour as n, but routed through insertAdapter instead of
            // insertOrReplaceAdapter.
            List<Long> ids = insertAdapter.insertAndReturnIdsList(playbackEvents);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    // Insert single object through the other adapter
    @Override
    public long k(TimedState event) {
        // Mirrors d step for step; only the adapter differs.
        Recording recording = (Recording) event;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(recording);
            database.setTransactionSuccessful();
            return result; // ID of inserted row
        } finally {
            database.endTransaction();
        }
    }

    // Apply the delete-or-update adapter to a single object
    @Override
    public int o(TrackRecord trackRecord) {
        // Going through Object lets the compiler accept the cast, but at runtime it still throws
        // ClassCastException unless the argument is actually a Recording.
        Recording recording = (Recording) (Object) trackRecord;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int rowsUpdated = deleteOrUpdateAdapter.handle(recording);
            database.setTransactionSuccessful();
            return rowsUpdated; // Row count affected
        } finally {
            database.endTransaction();
        }
    }

    // Execute shared statement bound to an ID
    @Override
    public int b(long id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it is handed back even when the delete throws.
        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        // Index 1 is the statement's single placeholder.
        stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 when no row holds the id.
            int rowsDeleted = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rowsDeleted; // Row count affected
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    // Delete events with the given IDs
    @Override
    public int i(List ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder queryBuilder = StringUtil.newStringBuilder();
        // Ids are matched against action_alarm_notification_dismiss, the same column f treats as
        // the row key.
        queryBuilder.append("DELETE FROM app_playback_events WHERE action_alarm_notification_dismiss IN (");
        int size = ids.size();
        // For three ids this yields "IN (?,?,?)", and the loop below fills indices 1 to 3 in list
        // iteration order.
        StringUtil.appendPlaceholders(queryBuilder, size);
        queryBuilder.append(")");
        String query = queryBuilder.toString();
        SupportSQLiteStatement stmt = database.compileStatement(query);
        
        int bindIndex = 1;
        for (Object id : ids) {
            // A null element is bound as SQL NULL, which never matches in an IN test, so it
            // deletes nothing but keeps the later indices aligned.
            if (id == null) {
                stmt.bindNull(bindIndex++);
            } else {
                // Elements must be Long; an Integer in the list throws ClassCastException while
                // binding, before the transaction starts.
                stmt.bindLong(bindIndex++, (Long) id);
            }
        }
        // Compiling and binding happen outside the transaction; only the execution is wrapped.
        database.beginTransaction();
        try {
            int rowsDeleted = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rowsDeleted;
        } finally {
            database.endTransaction();
        }
    }

    // Execute shared parameterless statement
    @Override
    public void a() {
        database.assertNotSuspendingTransaction();
        // Nothing is bound, and the affected-row count from the execution is discarded.
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    // Retrieve item by ID
    @Override
    public TimedState f(long id) {
        
        // A one-element IN list behaves as an equality test on the key column.
        String selectQuery = "SELECT * FROM app_playback_events WHERE action_alarm_notification_dismiss IN (?)";
        
        // Sized for one argument; the query object is released in finally together with closing
        // the cursor.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(selectQuery, 1);
        stmt.bindLong(1, id);
        database.assertNotSuspendingTransaction();
            
        Recording recording = null;
        // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(database, stmt, false, null);
        try {
            // Indexes are resolved by name once, so column order in the table does not matter; a
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            int actionOrDismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int historyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history");
            int alarmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int preferenceChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preference_changed");
            int playFromSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_from_search");
            int pushTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "push_token");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int displayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
            
            // Only the first row is used; with no matching row, recording stays null and the
            // method returns null.
            if (cursor.moveToFirst()) {
                long _id = cursor.getLong(actionOrDismissIndex);
                // backups is the only column checked for NULL; the rest are read with primitive
                // getters.
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                double clicked = cursor.getDouble(clickedIndex);
                double device = cursor.getDouble(deviceIndex);
                double history = cursor.getDouble(historyIndex);
                long alarm = cursor.getLong(alarmIndex);
                long addEventReminder = cursor.getLong(addEventReminderIndex);
                int preferenceChanged = cursor.getInt(preferenceChangedIndex);
                int playFromSearch = cursor.getInt(playFromSearchIndex);
                int pushToken = cursor.getInt(pushTokenIndex);
                double image = cursor.getDouble(imageIndex);
                double display = cursor.getDouble(displayIndex);
                float format = cursor.getFloat(formatIndex);
                long info = cursor.getLong(infoIndex);
                // Arguments are positional, so swapping two neighbouring doubles would still
                // compile but fill the wrong fields of Recording.
                recording = new Recording(_id, backups, clicked, device, history, alarm, addEventReminder, preferenceChanged, playFromSearch, pushToken, image, display, format, info);
            }
        } finally {
            cursor.close();
            stmt.release();
        }
            
            return recording;
        }

    // Always empty for this table
    @Override
    public List c_4(int event, String countryCode) {
        // EmptyList.INSTANCE is Kotlin's shared read-only empty list, so callers must not try to
        // add to it.
        return EmptyList.INSTANCE;
    }

    // Always empty for this table
    @Override
    public List j(int count) {
        return EmptyList.INSTANCE;
    }

    // Retrieve event closest to the given point
    @Override
    public TimedState h(long threshold) {
        
        // Picks the row whose add_event_reminder is nearest the argument on either side: with
        // values 100, 250 and 400 and an argument of 300, the distances are 200, 50 and 100, so
        // the 250 row wins. Rows at equal distance come back in unspecified order.
        String selectQuery = "SELECT * FROM app_playback_events ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(selectQuery, 1);
        stmt.bindLong(1, threshold);
        database.assertNotSuspendingTransaction();
            
        Recording recording = null;
        Cursor cursor = DBUtil.query(database, stmt, false, null);
        try {
            int actionOrDismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int historyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history");
            int alarmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int preferenceChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preference_changed");
            int playFromSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_from_search");
            int pushTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "push_token");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int displayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
            
            // Returns null when the table is empty.
            if (cursor.moveToFirst()) {
                long _id = cursor.getLong(actionOrDismissIndex);
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                double clicked = cursor.getDouble(clickedIndex);
                double device = cursor.getDouble(deviceIndex);
                double history = cursor.getDouble(historyIndex);
                long alarm = cursor.getLong(alarmIndex);
                long addEventReminder = cursor.getLong(addEventReminderIndex);
                int preferenceChanged = cursor.getInt(preferenceChangedIndex);
                int playFromSearch = cursor.getInt(playFromSearchIndex);
                int pushToken = cursor.getInt(pushTokenIndex);
                double image = cursor.getDouble(imageIndex);
                double display = cursor.getDouble(displayIndex);
                float format = cursor.getFloat(formatIndex);
                long info = cursor.getLong(infoIndex);
                recording = new Recording(_id, backups, clicked, device, history, alarm, addEventReminder, preferenceChanged, playFromSearch, pushToken, image, display, format, info);
            }
        } finally {
            cursor.close();
            stmt.release();
        }
            
            return recording;
        }

    // Always null for this table
    @Override
    public TimedState l(long eventId, String name) {
        return null;
    }

    // Obtain the first N events ordered by add_event_reminder, descending
    @Override
    public List e(int count) {
        
        // With add_event_reminder values 5, 9 and 7 and a count of 2, the result holds the rows
        // for 9 then 7. A count of 0 gives an empty list, and SQLite treats a negative LIMIT as no
        // limit.
        String selectQuery = "SELECT * FROM app_playback_events ORDER BY add_event_reminder DESC LIMIT ?";
        
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(selectQuery, 1);
        stmt.bindLong(1, count);
        database.assertNotSuspendingTransaction();
            
        List<TimedState> result;
        Cursor cursor = DBUtil.query(database, stmt, false, null);
        try {
            int actionOrDismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int historyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history");
            int alarmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int preferenceChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preference_changed");
            int playFromSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_from_search");
            int pushTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "push_token");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int displayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
            
            // Capacity comes from the row count, and moveToNext starts before the first row, so
            // the loop visits each row exactly once and leaves the list empty when there are none.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long _id = cursor.getLong(actionOrDismissIndex);
                
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                double clicked = cursor.getDouble(clickedIndex);
                double device = cursor.getDouble(deviceIndex);
                double history = cursor.getDouble(historyIndex);
                long alarm = cursor.getLong(alarmIndex);
                long addEventReminder = cursor.getLong(addEventReminderIndex);
                int preferenceChanged = cursor.getInt(preferenceChangedIndex);
                int playFromSearch = cursor.getInt(playFromSearchIndex);
                int pushToken = cursor.getInt(pushTokenIndex);
                double image = cursor.getDouble(imageIndex);
                double display = cursor.getDouble(displayIndex);
                float format = cursor.getFloat(formatIndex);
                long info = cursor.getLong(infoIndex);
                Recording recording = new Recording(_id, backups, clicked, device, history, alarm, addEventReminder, preferenceChanged, playFromSearch, pushToken, image, display, format, info);
                result.add(recording);
            }
        } finally {
            cursor.close();
            stmt.release();
        }
            
            return result;
        }

    // Always 0 for this table
    @Override
    public int g(long eventId) {
        return 0;
    }

    // Always 0 for this table
    @Override
    public int m(ArrayList datum) {
        return 0;
    }

    // Base lookup wrapped in a transaction
    @Override
    public TimedState c(int event, String key) {
        // Whatever the inherited c does runs inside this transaction and is committed only if it
        // returns normally. The cast below throws if it yields a TimedState other than Recording,
        // while a null result passes through unchanged.
        database.beginTransaction();
        try {
            Recording recording = (Recording) super.c(event, key);
            database.setTransactionSuccessful();
            return recording;
        } finally {
            database.endTransaction();
        }
    }
}
