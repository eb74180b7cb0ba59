package com.garlano.mytunerlib.database2;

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
import com.garlano.mytunerlib.countrydao.DeleteQueryStatement;
import com.garlano.mytunerlib.database.CountryInsertionAdapter;
import com.garlano.mytunerlib.database.EntityDeleteOrUpdateAdapter;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.cache.settings.OnOffState;
import com.garlano.mytunerlib.cache.settings.StateBase;
import com.garlano.mytunerlib.model.Station;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.z;

/**
 * Room DAO for the file_name table.
 */
public final class FileNameDaoImpl extends q {
    public final TunesDatabase_Impl database;
    public final CountryInsertionAdapter insertAdapter;
    public final CountryInsertionAdapter insertOrReplaceAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final DeleteQueryStatement deleteByIdStatement;
    public final DeleteQueryStatement deleteAllStatement;
    public final DeleteQueryStatement clearStatement;

    public FileNameDaoImpl(TunesDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new CountryInsertionAdapter(this, database, 16);
        this.insertOrReplaceAdapter = new CountryInsertionAdapter(this, database, 17);
        new EntityDeleteOrUpdateAdapter(database, 14);
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(this, database, 15);
        new DeleteQueryStatement(database, 3);
        this.deleteByIdStatement = new DeleteQueryStatement(database, 4);
        new DeleteQueryStatement(database, 5);
        this.deleteAllStatement = new DeleteQueryStatement(database, 6);
        this.clearStatement = new DeleteQueryStatement(database, 7);
    }

    @Override
    public final void a() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = this.deleteAllStatement;
        SupportSQLiteStatement query = stmt.acquire();
        db.beginTransaction();
        try {
            query.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.release(query);
        }
    }

    @Override
    public final int b(long id) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = this.deleteByIdStatement;
        SupportSQLiteStatement query = stmt.acquire();
        query.bindLong(1, id);
        db.beginTransaction();
        try {
            int out = query.executeUpdateDelete();
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
            stmt.release(query);
        }
    }

    @Override
    public final List c_4(int index, String value) {
        return z.a;
    }

    @Override
    public final long d(TimedState entry) {
        Station entryTyped = (Station) entry;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long out = insertOrReplaceAdapter.insertAndReturnId(entryTyped);
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List e(int limit) {
        final String sql = "SELECT * FROM file_name ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, limit);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int v = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int v2 = CursorUtil.getColumnIndexOrThrow(cursor, "record_date");
            int v3 = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            int v4 = CursorUtil.getColumnIndexOrThrow(cursor, "disable_ads");
            int v5 = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int v6 = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int v7 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_rater");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(v);
                String recordDate = null;
                if (cursor.isNull(v2)) ;
                else
                    recordDate = cursor.getString(v2);
                String deviceType = null;
                if (cursor.isNull(v3)) ;
                else
                    deviceType = cursor.getString(v3);
                String disableAds = null;
                if (cursor.isNull(v4)) ;
                else
                    disableAds = cursor.getString(v4);
                long addEventReminder = cursor.getLong(v5);
                int artistIndex = cursor.getInt(v6);
                StateBase artist = (StateBase) org.chromium.support_lib_boundary.util.a.t(new StateBase[]{OnOffState.OFF, OnOffState.ON}).get(artistIndex);
                String customRater = null;
                if (cursor.isNull(v7)) ;
                else
                    customRater = cursor.getString(v7);
                Station entry = new Station(id, recordDate, deviceType, disableAds, addEventReminder, artist, customRater);
                list.add(entry);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final TimedState f(long id) {
        final String sql = "SELECT * FROM file_name WHERE " + "action_alarm_notification_dismiss" +
                " IN (?)";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int recordDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "record_date");
            int deviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            int disableAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disable_ads");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int customRaterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_rater");
            Station station = null;
            if (cursor.moveToFirst()) {
                long _actionAlarmNotificationDismiss = cursor.getLong(idIndex);
                String _recordDate;
                if (cursor.isNull(recordDateIndex)) {
                    _recordDate = null;
                } else {
                    _recordDate = cursor.getString(recordDateIndex);
                }
                String _deviceType;
                if (cursor.isNull(deviceTypeIndex)) {
                    _deviceType = null;
                } else {
                    _deviceType = cursor.getString(deviceTypeIndex);
                }
                String _disableAds;
                if (cursor.isNull(disableAdsIndex)) {
                    _disableAds = null;
                } else {
                    _disableAds = cursor.getString(disableAdsIndex);
                }
                long _addEventReminder = cursor.getLong(addEventReminderIndex);
                final int _tmpArtistIndex = cursor.getInt(artistIndex);
                StateBase _tmpArtist = (StateBase) org.chromium.support_lib_boundary.util.a.t(new StateBase[]{OnOffState.OFF, OnOffState.ON}).get(_tmpArtistIndex);
                String _customRater;
                if (cursor.isNull(customRaterIndex)) {
                    _customRater = null;
                } else {
                    _customRater = cursor.getString(customRaterIndex);
                }
                station = new Station(_actionAlarmNotificationDismiss, _recordDate, _deviceType, _disableAds, _addEventReminder, _tmpArtist, _customRater);
            }
            return station;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final int g(long id) {
        return 0;
    }

    @Override
    public final TimedState h(long id) {
        String sql = "SELECT * FROM file_name ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int recordDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "record_date");
            int deviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            int disableAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disable_ads");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int customRaterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_rater");
            Station station = null;
            if (cursor.moveToFirst()) {
                long _actionAlarmNotificationDismiss = cursor.getLong(idIndex);
                String _recordDate;
                if (cursor.isNull(recordDateIndex)) {
                    _recordDate = null;
                } else {
                    _recordDate = cursor.getString(recordDateIndex);
                }
                String _deviceType;
                if (cursor.isNull(deviceTypeIndex)) {
                    _deviceType = null;
                } else {
                    _deviceType = cursor.getString(deviceTypeIndex);
                }
                String _disableAds;
                if (cursor.isNull(disableAdsIndex)) {
                    _disableAds = null;
                } else {
                    _disableAds = cursor.getString(disableAdsIndex);
                }
                long _addEventReminder = cursor.getLong(addEventReminderIndex);
                final int _tmpArtistIndex = cursor.getInt(artistIndex);
                StateBase _tmpArtist = (StateBase) org.chromium.support_lib_boundary.util.a.t(new StateBase[]{OnOffState.OFF, OnOffState.ON}).get(_tmpArtistIndex);
                String _customRater;
                if (cursor.isNull(customRaterIndex)) {
                    _customRater = null;
                } else {
                    _customRater = cursor.getString(customRaterIndex);
                }
                station = new Station(_actionAlarmNotificationDismiss, _recordDate, _deviceType, _disableAds, _addEventReminder, _tmpArtist, _customRater);
            }
            return station;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final int i(List list) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM file_name WHERE ");
        sb.append("action_alarm_notification_dismiss");
        sb.append(" IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        SupportSQLiteStatement stmt = db.compileStatement(sb.toString());
        int index = 1;
        for (Object o : list) {
            if (o == null) {
                stmt.bindNull(index);
            } else {
                long input = ((Long) o).longValue();
                stmt.bindLong(index, input);
            }
            ++index;
        }
        db.beginTransaction();
        try {
            final int out = stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List j(int index) {
        return z.a;
    }

    @Override
    public final long k(TimedState entry) {
        Station entryTyped = (Station) entry;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long out = insertAdapter.insertAndReturnId(entryTyped);
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final TimedState l(long id, String value) {
        return null;
    }

    @Override
    public final int m(ArrayList list) {
        return 0;
    }

    @Override
    public final List n(List entries) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List out = insertOrReplaceAdapter.insertAndReturnIdsList(entries);
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final int o(TrackRecord entry) {
        Station entryTyped = (Station) (Object) entry;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            final int out = deleteAdapter.handle(entryTyped);
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List p(List entries) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List out = insertAdapter.insertAndReturnIdsList(entries);
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final TimedState c(int index, String value) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            TimedState out = (Station) super.c(index, value);
            db.setTransactionSuccessful();
            return out;
        } finally {
            db.endTransaction();
        }
    }
}
