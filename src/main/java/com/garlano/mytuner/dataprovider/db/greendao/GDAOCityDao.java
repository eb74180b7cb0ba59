package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "city": binds and reads the City columns in the order of Properties.
 */
public class GDAOCityDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "city";

    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Latitude = new org.greenrobot.greendao.b(2, Float.class, "latitude", false, "LATITUDE");
        public final static org.greenrobot.greendao.b Longitude = new org.greenrobot.greendao.b(3, Float.class, "longitude", false, "LONGITUDE");
        public final static org.greenrobot.greendao.b StateId = new org.greenrobot.greendao.b(4, Long.class, "stateId", false, "STATE");
        public final static org.greenrobot.greendao.b CountryId = new org.greenrobot.greendao.b(5, Long.class, "countryId", false, "COUNTRY");
    }

    public DaoSession daoSession;

    public GDAOCityDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        City e = (City) obj;
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.name != null) {
            sQLiteStatement.bindString(2, e.name);
        }
        if (e.latitude != null) {
            sQLiteStatement.bindDouble(3, e.latitude.doubleValue());
        }
        if (e.longitude != null) {
            sQLiteStatement.bindDouble(4, e.longitude.doubleValue());
        }
        if (e.stateId != null) {
            sQLiteStatement.bindLong(5, e.stateId.longValue());
        }
        if (e.countryId != null) {
            sQLiteStatement.bindLong(6, e.countryId.longValue());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        City e = (City) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.name != null) {
            databaseStatement.k(2, e.name);
        }
        if (e.latitude != null) {
            databaseStatement.i(3, e.latitude.doubleValue());
        }
        if (e.longitude != null) {
            databaseStatement.i(4, e.longitude.doubleValue());
        }
        if (e.stateId != null) {
            databaseStatement.j(5, e.stateId.longValue());
        }
        if (e.countryId != null) {
            databaseStatement.j(6, e.countryId.longValue());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        City e = new City();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.name = cursor.isNull(1) ? null : cursor.getString(1);
        e.latitude = cursor.isNull(2) ? null : cursor.getFloat(2);
        e.longitude = cursor.isNull(3) ? null : cursor.getFloat(3);
        e.stateId = cursor.isNull(4) ? null : cursor.getLong(4);
        e.countryId = cursor.isNull(5) ? null : cursor.getLong(5);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((City) obj).id = rowId;
        return rowId;
    }
}
