/*
 * Moves State entities between objects and rows of the state table. c and d bind id, name and
 * countryId to positions 1 to 3, one method for each of two statement types; r builds a State back
 * from cursor columns 0 to 2; s reads the key alone from column 0; and t stores a newly assigned
 * row id into the entity. The Properties ordinals 0 to 2 match the cursor columns, and each bind
 * position is one higher.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "state".
 */
public class GDAOStateDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "state";

    /**
     * Properties of entity State.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        /**
         * Named country, yet its value is read from and written to the entity's countryId field.
         */
        public final static org.greenrobot.greendao.b Country = new org.greenrobot.greendao.b(2, Long.class, "country", false, "COUNTRY");
    }


    public GDAOStateDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The cast and getClass call do nothing with the value; they only throw for a null or
     * non-State argument.
     */
    @Override
    public final void b(Object obj) {
        ((State) obj).getClass();
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        State state = (State) obj;
        // Null fields are skipped rather than bound, so clearing first keeps a value bound for an
        // earlier entity from landing in this row.
        sQLiteStatement.clearBindings();

        Long id = state.id;
        if (id != null) {
            sQLiteStatement.bindLong(1, id);
        }

        String name = state.name;
        if (name != null) {
            sQLiteStatement.bindString(2, name);
        }

        Long countryId = state.countryId;
        if (countryId != null) {
            sQLiteStatement.bindLong(3, countryId);
        }
    }

    /**
     * Binds the same three values at the same positions as c, through the other statement type's
     * methods; change both together.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        State state = (State) obj;
        databaseStatement.l();

        Long id = state.id;
        if (id != null) {
            databaseStatement.j(1, id);
        }

        String name = state.name;
        if (name != null) {
            databaseStatement.k(2, name);
        }

        Long countryId = state.countryId;
        if (countryId != null) {
            databaseStatement.j(3, countryId);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        // A NULL column becomes a null field rather than 0, so a row with no country gives
        // countryId == null.
        Long id = !cursor.isNull(0) ? cursor.getLong(0) : null;
        String name = !cursor.isNull(1) ? cursor.getString(1) : null;
        Long countryId = !cursor.isNull(2) ? cursor.getLong(2) : null;
        State state = new State();
        state.id = id;
        state.name = name;
        state.countryId = countryId;
        return state;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Writes key j into the entity and returns it boxed, e.g. j = 42 leaves state.id at 42 and
     * returns 42L.
     */
    @Override
    public final Object t(long j, Object obj) {
        ((State) obj).id = j;
        return Long.valueOf(j);
    }

}
