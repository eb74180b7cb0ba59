/*
 * Maps Genre objects to rows of the genre table and back, using the entity's fields directly. c
 * and d clear a statement and bind id, name, slug and description at positions 1 to 4 when
 * non-null. r reads columns 0 to 3 into a new Genre, s reads only the column-0 key, and t writes a
 * given row id into the entity. The index in each Properties entry ties these three methods
 * together and must stay in step with them.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "genre": binds and reads the Genre columns in the order of Properties.
 */
public class GDAOGenreDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "genre";

    /**
     * Each first argument is the cursor index used in r, which is the bind position in c and d
     * minus one. For example, Slug is 2 in r and 3 in c.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Slug = new org.greenrobot.greendao.b(2, String.class, "slug", false, "SLUG");
        public final static org.greenrobot.greendao.b Description = new org.greenrobot.greendao.b(3, String.class, "description", false, "DESCRIPTION");
    }

    public GDAOGenreDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        Genre e = (Genre) obj;
        // Clearing first ensures that a field skipped for being null ends up as NULL and does not
        // reuse an earlier bound value.
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            // id is a Long, unwrapped with longValue only after the null check.
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.name != null) {
            sQLiteStatement.bindString(2, e.name);
        }
        if (e.slug != null) {
            sQLiteStatement.bindString(3, e.slug);
        }
        if (e.description != null) {
            sQLiteStatement.bindString(4, e.description);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        Genre e = (Genre) obj;
        // Same sequence as c on the other statement type: l() first, then the four null-checked
        // fields at positions 1 to 4.
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.name != null) {
            databaseStatement.k(2, e.name);
        }
        if (e.slug != null) {
            databaseStatement.k(3, e.slug);
        }
        if (e.description != null) {
            databaseStatement.k(4, e.description);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        Genre e = new Genre();
        // Every read checks isNull first, so NULL columns give null fields rather than 0 or an
        // empty default.
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.name = cursor.isNull(1) ? null : cursor.getString(1);
        e.slug = cursor.isNull(2) ? null : cursor.getString(2);
        e.description = cursor.isNull(3) ? null : cursor.getString(3);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((Genre) obj).id = rowId;
        // Returned boxed as a Long.
        return rowId;
    }
}
