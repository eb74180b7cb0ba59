/*
 * Maps AppUsageEvent objects to rows of app_usage_events and back, one column at a time. Writes go
 * through c or d, which reset the statement and bind each non-null field at a fixed position.
 * Reads go through r, which builds a fresh entity from a cursor row, and s, which reads only
 * column 0 as the key. t writes a supplied row id into the entity's id. The positions used in c, d
 * and r must stay in step with the first argument of each Properties entry.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "app_usage_events": binds and reads the AppUsageEvent columns in the order of Properties.
 */
public class GDAOAppUsageEventDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "app_usage_events";

    /**
     * The first argument of each entry is the 0-based cursor column that r reads, which is one
     * less than the 1-based parameter index bound in c and d. For example, Value is 2 in r and 3
     * in c and d.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Value = new org.greenrobot.greendao.b(2, String.class, "value", false, "VALUE");
        public final static org.greenrobot.greendao.b IsStart = new org.greenrobot.greendao.b(3, Boolean.class, "isStart", false, "IS_START");
    }

    public GDAOAppUsageEventDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        AppUsageEvent e = (AppUsageEvent) obj;
        // Clearing comes first because a null field is skipped rather than bound. Its parameter
        // must therefore read as NULL, not as a value left from an earlier entity bound to the
        // same statement.
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.name != null) {
            sQLiteStatement.bindString(2, e.name);
        }
        if (e.value != null) {
            sQLiteStatement.bindString(3, e.value);
        }
        if (e.isStart != null) {
            // The Boolean is stored as 1 or 0, and r turns it back with getShort != 0. Null stays
            // unbound, so the column keeps three states: NULL, 0 and 1.
            sQLiteStatement.bindLong(4, e.isStart ? 1L : 0L);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        AppUsageEvent e = (AppUsageEvent) obj;
        // Same null checks and same 1-based positions as c, applied to the other statement type;
        // l() is called first, where c calls clearBindings.
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.name != null) {
            databaseStatement.k(2, e.name);
        }
        if (e.value != null) {
            databaseStatement.k(3, e.value);
        }
        if (e.isStart != null) {
            databaseStatement.j(4, e.isStart ? 1L : 0L);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        AppUsageEvent e = new AppUsageEvent();
        // Each column is tested with isNull before it is read, so a SQL NULL comes back as a Java
        // null and not as a primitive default.
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.name = cursor.isNull(1) ? null : cursor.getString(1);
        e.value = cursor.isNull(2) ? null : cursor.getString(2);
        e.isStart = cursor.isNull(3) ? null : cursor.getShort(3) != 0;
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((AppUsageEvent) obj).id = rowId;
        // Returned boxed as a Long.
        return rowId;
    }
}
