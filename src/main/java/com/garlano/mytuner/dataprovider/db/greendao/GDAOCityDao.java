/*
 * Maps GDAOCity objects to rows of the city table through the entity's getters and setters. c and
 * d bind the six fields at positions 1 to 6, skipping nulls. r reads columns 0 to 5 into a new
 * GDAOCity, s reads only the id from column 0, and t stores a given row id through setId. The DAO
 * also keeps the DaoSession it was built with as a public field. Column order in Properties, the
 * bind positions and the cursor indices must all agree.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "city": the cities where stations broadcast.
 */
public class GDAOCityDao extends org.greenrobot.greendao.a<GDAOCity> {

    public static final String TABLENAME = "city";

    /**
     * The first argument of each entry matches the cursor index in r and is one less than the bind
     * position in c and d. For example, Country is 5 in r and 6 in c.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Latitude = new org.greenrobot.greendao.b(2, Double.class, "latitude", false, "LATITUDE");
        public final static org.greenrobot.greendao.b Longitude = new org.greenrobot.greendao.b(3, Double.class, "longitude", false, "LONGITUDE");
        public final static org.greenrobot.greendao.b State = new org.greenrobot.greendao.b(4, Long.class, "state", false, "STATE");
        public final static org.greenrobot.greendao.b Country = new org.greenrobot.greendao.b(5, Long.class, "country", false, "COUNTRY");
    }

    /**
     * The same session the constructor passes to the superclass, also exposed here as a public
     * field.
     */
    public DaoSession daoSession;

    public GDAOCityDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAOCity e = (GDAOCity) obj;
        // Resets all parameters so that fields skipped as null are bound as NULL, not as a
        // leftover from an earlier entity.
        sQLiteStatement.clearBindings();
        // The null check also guards the implicit unboxing of the Long from getId(), which would
        // throw a NullPointerException on null.
        if (e.getId() != null) {
            sQLiteStatement.bindLong(1, e.getId());
        }
        if (e.getName() != null) {
            sQLiteStatement.bindString(2, e.getName());
        }
        if (e.getLatitude() != null) {
            // The Double latitude and longitude are unboxed straight into bindDouble, with no
            // change of precision.
            sQLiteStatement.bindDouble(3, e.getLatitude());
        }
        if (e.getLongitude() != null) {
            sQLiteStatement.bindDouble(4, e.getLongitude());
        }
        if (e.getState() != null) {
            sQLiteStatement.bindLong(5, e.getState());
        }
        if (e.getCountry() != null) {
            sQLiteStatement.bindLong(6, e.getCountry());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAOCity e = (GDAOCity) obj;
        // Mirrors c with the other statement type: l() first, then the same six null-checked
        // fields at the same positions.
        databaseStatement.l();
        if (e.getId() != null) {
            databaseStatement.j(1, e.getId());
        }
        if (e.getName() != null) {
            databaseStatement.k(2, e.getName());
        }
        if (e.getLatitude() != null) {
            databaseStatement.i(3, e.getLatitude());
        }
        if (e.getLongitude() != null) {
            databaseStatement.i(4, e.getLongitude());
        }
        if (e.getState() != null) {
            databaseStatement.j(5, e.getState());
        }
        if (e.getCountry() != null) {
            databaseStatement.j(6, e.getCountry());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        // The entity is filled through setters, column by column, in Properties order. The cursor
        // row must therefore list id, name, latitude, longitude, state and country in that order.
        GDAOCity e = new GDAOCity();
        e.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        e.setName(cursor.isNull(1) ? null : cursor.getString(1));
        // isNull is checked first so that a missing coordinate stays null rather than reading as
        // 0.0, which is a real position.
        e.setLatitude(cursor.isNull(2) ? null : cursor.getDouble(2));
        e.setLongitude(cursor.isNull(3) ? null : cursor.getDouble(3));
        e.setState(cursor.isNull(4) ? null : cursor.getLong(4));
        e.setCountry(cursor.isNull(5) ? null : cursor.getLong(5));
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // Reads only column 0, the id. It returns null when the key column is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((GDAOCity) obj).setId(rowId);
        // Returned boxed as a Long after setId has stored it in the entity.
        return rowId;
    }
}
