/*
 * Converts between RadioList objects and radio_list rows through the public fields id, name and
 * sortOrder: c and d bind them at positions 1 to 3, r reads them from columns 0 to 2, and s and t
 * handle the Long id.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radio_list": binds and reads the RadioList columns in the order of Properties.
 */
public class GDAORadioListDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "radio_list";

    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b SortOrder = new org.greenrobot.greendao.b(2, Integer.class, "sortOrder", false, "SORT_ORDER");
    }

    public GDAORadioListDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Reads the fields directly rather than through getters; clearBindings runs first, then each
     * null field is skipped so its column gets NULL.
     */
    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        RadioList e = (RadioList) obj;
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.name != null) {
            sQLiteStatement.bindString(2, e.name);
        }
        // sortOrder is an Integer widened to long for binding and read back with getInt, so 7
        // binds as 7L and returns as Integer 7.
        if (e.sortOrder != null) {
            sQLiteStatement.bindLong(3, e.sortOrder.longValue());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        RadioList e = (RadioList) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.name != null) {
            databaseStatement.k(2, e.name);
        }
        if (e.sortOrder != null) {
            databaseStatement.j(3, e.sortOrder.longValue());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        RadioList e = new RadioList();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.name = cursor.isNull(1) ? null : cursor.getString(1);
        e.sortOrder = cursor.isNull(2) ? null : cursor.getInt(2);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Writes rowId into the list's id and returns it, so rowId 3 leaves id at 3 and returns 3.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        ((RadioList) obj).id = rowId;
        return rowId;
    }
}
