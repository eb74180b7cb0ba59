/*
 * Maps GDAORadioCity objects to rows of radios_cities, which link a radio value and a city value
 * together with a frequency string. c and d bind radio, city and frequency at positions 1 to 3,
 * skipping nulls, and r reads columns 0 to 2 into a new GDAORadioCity. There is no ID column: s
 * and t always return null, and t does not touch the entity. The DaoSession given to the
 * constructor is kept in a public field.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radios_cities": which station is heard in which city.
 */
public class GDAORadioCityDao extends org.greenrobot.greendao.a<GDAORadioCity> {

    public static final String TABLENAME = "radios_cities";

    /**
     * No entry maps an ID column, so Radio sits at index 0. It is bound at position 1 and read
     * from cursor column 0.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Radio = new org.greenrobot.greendao.b(0, Long.class, "radio", false, "RADIO");
        public final static org.greenrobot.greendao.b City = new org.greenrobot.greendao.b(1, Long.class, "city", false, "CITY");
        public final static org.greenrobot.greendao.b Frequency = new org.greenrobot.greendao.b(2, String.class, "frequency", false, "FREQUENCY");
    }

    /**
     * The session passed to the superclass, also kept here as a public field.
     */
    public DaoSession daoSession;

    public GDAORadioCityDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAORadioCity e = (GDAORadioCity) obj;
        // Clears previous parameters so that skipped null fields are written as NULL.
        sQLiteStatement.clearBindings();
        if (e.getRadio() != null) {
            // The null check also prevents unboxing a null Long from getRadio().
            sQLiteStatement.bindLong(1, e.getRadio());
        }
        if (e.getCity() != null) {
            sQLiteStatement.bindLong(2, e.getCity());
        }
        if (e.getFrequency() != null) {
            sQLiteStatement.bindString(3, e.getFrequency());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAORadioCity e = (GDAORadioCity) obj;
        // Mirrors c with the other statement type: l() first, then radio, city and frequency at
        // positions 1 to 3.
        databaseStatement.l();
        if (e.getRadio() != null) {
            databaseStatement.j(1, e.getRadio());
        }
        if (e.getCity() != null) {
            databaseStatement.j(2, e.getCity());
        }
        if (e.getFrequency() != null) {
            databaseStatement.k(3, e.getFrequency());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        GDAORadioCity e = new GDAORadioCity();
        e.setRadio(cursor.isNull(0) ? null : cursor.getLong(0));
        e.setCity(cursor.isNull(1) ? null : cursor.getLong(1));
        // frequency is kept as a String in both directions, so its text is stored and returned
        // unchanged.
        e.setFrequency(cursor.isNull(2) ? null : cursor.getString(2));
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // Returns null for every cursor and never reads a key column.
        return null;
    }

    @Override
    public final Object t(long rowId, Object obj) {
        // rowId is not stored anywhere, and the method returns null.
        return null;
    }
}
