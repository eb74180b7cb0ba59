/*
 * Maps Operation2 objects to rows of the operations table and back. c and d bind name, status,
 * attempts and timestamp at positions 1 to 4, skipping nulls, and r reads columns 0 to 3 into a
 * new Operation2. Unlike the DAOs with an id column, s and t here always return null, and t leaves
 * the entity untouched. Properties indices, bind positions and cursor indices must stay aligned.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "operations": binds and reads the Operation2 columns in the order of Properties.
 */
public class GDAOOperationDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "operations";

    /**
     * The entries start with name at index 0, and no entry maps an ID column. Name is therefore
     * bound at position 1 in c and d and read from column 0 in r.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(0, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Status = new org.greenrobot.greendao.b(1, Integer.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.b Attempts = new org.greenrobot.greendao.b(2, Integer.class, "attempts", false, "ATTEMPTS");
        public final static org.greenrobot.greendao.b Timestamp = new org.greenrobot.greendao.b(3, Long.class, "timestamp", false, "TIMESTAMP");
    }

    public GDAOOperationDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        Operation2 e = (Operation2) obj;
        // Resets every parameter so that null fields, which are skipped, reach the row as NULL.
        sQLiteStatement.clearBindings();
        if (e.name != null) {
            sQLiteStatement.bindString(1, e.name);
        }
        if (e.status != null) {
            // The Integer values status and attempts are widened to long for binding; r reads them
            // back with getInt.
            sQLiteStatement.bindLong(2, e.status.longValue());
        }
        if (e.attempts != null) {
            sQLiteStatement.bindLong(3, e.attempts.longValue());
        }
        if (e.timestamp != null) {
            sQLiteStatement.bindLong(4, e.timestamp.longValue());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        Operation2 e = (Operation2) obj;
        // Mirrors c with the other statement type: l() first, then the same four null-checked
        // fields.
        databaseStatement.l();
        if (e.name != null) {
            databaseStatement.k(1, e.name);
        }
        if (e.status != null) {
            databaseStatement.j(2, e.status.longValue());
        }
        if (e.attempts != null) {
            databaseStatement.j(3, e.attempts.longValue());
        }
        if (e.timestamp != null) {
            databaseStatement.j(4, e.timestamp.longValue());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        Operation2 e = new Operation2();
        e.name = cursor.isNull(0) ? null : cursor.getString(0);
        // A NULL status or attempts count stays null instead of becoming 0.
        e.status = cursor.isNull(1) ? null : cursor.getInt(1);
        e.attempts = cursor.isNull(2) ? null : cursor.getInt(2);
        e.timestamp = cursor.isNull(3) ? null : cursor.getLong(3);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // Returns null for every cursor and does not read column 0 as a key.
        return null;
    }

    @Override
    public final Object t(long rowId, Object obj) {
        // Ignores rowId: the entity is not changed, and null is returned instead of the row id.
        return null;
    }
}
