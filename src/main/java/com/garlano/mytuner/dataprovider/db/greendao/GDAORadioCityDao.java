package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radios_cities": binds and reads the RadioCity columns in the order of Properties.
 */
public class GDAORadioCityDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "radios_cities";

    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b RadioId = new org.greenrobot.greendao.b(1, Long.class, "radioId", false, "RADIO");
        public final static org.greenrobot.greendao.b CityName = new org.greenrobot.greendao.b(2, String.class, "cityName", false, "CITY_NAME");
    }

    public GDAORadioCityDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        RadioCity e = (RadioCity) obj;
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.radioId != null) {
            sQLiteStatement.bindLong(2, e.radioId.longValue());
        }
        if (e.cityName != null) {
            sQLiteStatement.bindString(3, e.cityName);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        RadioCity e = (RadioCity) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.radioId != null) {
            databaseStatement.j(2, e.radioId.longValue());
        }
        if (e.cityName != null) {
            databaseStatement.k(3, e.cityName);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        RadioCity e = new RadioCity();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.radioId = cursor.isNull(1) ? null : cursor.getLong(1);
        e.cityName = cursor.isNull(2) ? null : cursor.getString(2);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((RadioCity) obj).id = rowId;
        return rowId;
    }
}
