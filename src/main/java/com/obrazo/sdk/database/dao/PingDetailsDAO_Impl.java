/*
 * Stores, reads and clears ping detail reports in the pingdetailsreport table through the shared
 * Room database. Each write runs inside a transaction that is marked successful only after its
 * statement finishes, so a throw rolls the write back. Reads map every cursor row to a
 * PingDetailsReport, turning the stored strings of the four structured columns back into objects
 * through the converter instances this class owns. Clearing reuses the shared DeleteQueryStatement
 * built with index 9.
 */
package com.obrazo.sdk.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrazo.sdk.database.SDKRoomDatabase_Impl;
import com.obrazo.sdk.database.closestpingdetails.AppConverter;
import com.obrazo.sdk.database.closestpingdetails.ConfigConverter;
import com.obrazo.sdk.database.closestpingdetails.DeviceConverter;
import com.obrazo.sdk.database.closestpingdetails.PingDetailsReport;
import com.obrazo.sdk.database.closestpingdetails.ServerSelectionResultConverter;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PingDetailsDAO_Impl implements PingDetailsDAO {
    public final SDKRoomDatabase_Impl __db;

    public final PingDetailsInsertAdapter __insertAdapterOfPingDetailsReport;

    public final AppConverter __appConverter = new AppConverter();

    public final ConfigConverter __configConverter = new ConfigConverter();

    public final DeviceConverter __deviceConverter = new DeviceConverter();

    public final ServerSelectionResultConverter __serverSelectionResultConverter = new ServerSelectionResultConverter();

    // Index 9 selects "DELETE FROM pingdetailsreport", and the compiled statement is reused
    // between calls.
    public final DeleteQueryStatement __preparedStmtOfDeleteAll;

    public PingDetailsDAO_Impl(final SDKRoomDatabase_Impl _db) {
        this.__db = _db;
        this.__insertAdapterOfPingDetailsReport = new PingDetailsInsertAdapter(this, _db, 2);
        this.__preparedStmtOfDeleteAll = new DeleteQueryStatement(_db, 9);
    }

    @Override
    public void insertReport(final PingDetailsReport report) {
        // Room throws here if this runs inside a suspending transaction, before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfPingDetailsReport.insert(report);
            // Without this call, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<PingDetailsReport> getAllReports() {
        final String _sql = "SELECT * from pingdetailsreport";
        // Zero bind arguments, since the query has no placeholders; the pooled query object goes
        // back through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up once before the loop, and a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementId");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfServerSelectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSelectionResult");
            // The list is presized to the row count; an empty table gives an empty list, never
            // null.
            final ArrayList<PingDetailsReport> _result = new ArrayList<PingDetailsReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PingDetailsReport _item;
                _item = new PingDetailsReport();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                // Each nullable text column is checked with isNull first and stored as null when
                // it holds SQL NULL.
                if (_cursor.isNull(_cursorIndexOfMeasurementId)) {
                    _item.measurementId = null;
                } else {
                    _item.measurementId = _cursor.getString(_cursorIndexOfMeasurementId);
                }
                if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                    _item.measurementType = null;
                } else {
                    _item.measurementType = _cursor.getString(_cursorIndexOfMeasurementType);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfApp)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfApp);
                }
                // The converter receives null when the column is NULL, so it decides how a missing
                // value is represented on the report.
                _item.app = __appConverter.convertToEntityAttribute(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConfig)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfConfig);
                }
                _item.config = __configConverter.convertToEntityAttribute(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfDevice);
                }
                _item.device = __deviceConverter.convertToEntityAttribute(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfServerSelectionResult)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfServerSelectionResult);
                }
                _item.serverSelectionResult = __serverSelectionResultConverter.convertToEntityAttribute(_tmp_3);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query both run even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released only after it ends,
        // in the finally block, so it is returned even on failure.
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
}
