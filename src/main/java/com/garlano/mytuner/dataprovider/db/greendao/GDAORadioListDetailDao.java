package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radio_list_detail": binds and reads the RadioListDetail columns in the order of Properties.
 */
public class GDAORadioListDetailDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "radio_list_detail";

    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b RadioId = new org.greenrobot.greendao.b(1, Long.class, "radioId", false, "RADIO");
        public final static org.greenrobot.greendao.b ListId = new org.greenrobot.greendao.b(2, Long.class, "listId", false, "LIST");
    }

    public GDAORadioListDetailDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        RadioListDetail e = (RadioListDetail) obj;
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.radioId != null) {
            sQLiteStatement.bindLong(2, e.radioId.longValue());
        }
        if (e.listId != null) {
            sQLiteStatement.bindLong(3, e.listId.longValue());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        RadioListDetail e = (RadioListDetail) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.radioId != null) {
            databaseStatement.j(2, e.radioId.longValue());
        }
        if (e.listId != null) {
            databaseStatement.j(3, e.listId.longValue());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        RadioListDetail e = new RadioListDetail();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.radioId = cursor.isNull(1) ? null : cursor.getLong(1);
        e.listId = cursor.isNull(2) ? null : cursor.getLong(2);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((RadioListDetail) obj).id = rowId;
        return rowId;
    }
}
