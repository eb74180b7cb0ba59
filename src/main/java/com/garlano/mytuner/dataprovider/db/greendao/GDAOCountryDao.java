/*
 * Maps GDAOCountry objects to rows of the country table through the entity's accessors. c and d
 * bind the six fields at positions 1 to 6, skipping nulls, and encode the two Booleans as 1 or 0.
 * r decodes columns 0 to 5 into a new GDAOCountry, s reads only the column-0 key, and t stores a
 * given row id through setId. The constructor also keeps its DaoSession in a public field.
 * Changing a column means updating Properties, c, d and r together at the same index.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "country": the countries of the catalogue.
 */
public class GDAOCountryDao extends org.greenrobot.greendao.a<GDAOCountry> {

    public static final String TABLENAME = "country";

    /**
     * The first argument of each entry is the cursor column in r and one less than the bind
     * position in c and d. For example, Show_in_list is 5 in r and 6 in c.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Code = new org.greenrobot.greendao.b(2, String.class, "code", false, "CODE");
        public final static org.greenrobot.greendao.b Flag_url = new org.greenrobot.greendao.b(3, String.class, "flag_url", false, "FLAG_URL");
        public final static org.greenrobot.greendao.b Use_states = new org.greenrobot.greendao.b(4, Boolean.class, "use_states", false, "USE_STATES");
        public final static org.greenrobot.greendao.b Show_in_list = new org.greenrobot.greendao.b(5, Boolean.class, "show_in_list", false, "SHOW_IN_LIST");
    }

    /**
     * Same session that is handed to the superclass, exposed here as a public field.
     */
    public DaoSession daoSession;

    public GDAOCountryDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAOCountry e = (GDAOCountry) obj;
        // Clears old parameters so that a null field, which is never bound, reaches the row as
        // NULL.
        sQLiteStatement.clearBindings();
        if (e.getId() != null) {
            sQLiteStatement.bindLong(1, e.getId());
        }
        if (e.getName() != null) {
            sQLiteStatement.bindString(2, e.getName());
        }
        if (e.getCode() != null) {
            sQLiteStatement.bindString(3, e.getCode());
        }
        if (e.getFlag_url() != null) {
            sQLiteStatement.bindString(4, e.getFlag_url());
        }
        if (e.getUse_states() != null) {
            // true is stored as 1 and false as 0. A null Boolean is skipped, so the column stays
            // NULL, and the null check also prevents unboxing a null.
            sQLiteStatement.bindLong(5, e.getUse_states() ? 1L : 0L);
        }
        if (e.getShow_in_list() != null) {
            sQLiteStatement.bindLong(6, e.getShow_in_list() ? 1L : 0L);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAOCountry e = (GDAOCountry) obj;
        // Mirrors c with the other statement type: l() first, then the same checks and the same
        // 1/0 encoding at positions 5 and 6.
        databaseStatement.l();
        if (e.getId() != null) {
            databaseStatement.j(1, e.getId());
        }
        if (e.getName() != null) {
            databaseStatement.k(2, e.getName());
        }
        if (e.getCode() != null) {
            databaseStatement.k(3, e.getCode());
        }
        if (e.getFlag_url() != null) {
            databaseStatement.k(4, e.getFlag_url());
        }
        if (e.getUse_states() != null) {
            databaseStatement.j(5, e.getUse_states() ? 1L : 0L);
        }
        if (e.getShow_in_list() != null) {
            databaseStatement.j(6, e.getShow_in_list() ? 1L : 0L);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        GDAOCountry e = new GDAOCountry();
        e.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        e.setName(cursor.isNull(1) ? null : cursor.getString(1));
        e.setCode(cursor.isNull(2) ? null : cursor.getString(2));
        e.setFlag_url(cursor.isNull(3) ? null : cursor.getString(3));
        // Any non-zero value decodes as true: a stored 1 gives true, a stored 0 gives false, and a
        // stored 2 would also give true. NULL gives null.
        e.setUse_states(cursor.isNull(4) ? null : cursor.getShort(4) != 0);
        e.setShow_in_list(cursor.isNull(5) ? null : cursor.getShort(5) != 0);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // Reads only the id in column 0, or null when that column is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((GDAOCountry) obj).setId(rowId);
        // Returned boxed as a Long once setId has stored it.
        return rowId;
    }
}
