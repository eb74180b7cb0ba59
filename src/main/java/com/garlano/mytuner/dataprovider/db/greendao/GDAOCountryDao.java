package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "country": binds and reads the Country columns in the order of Properties.
 */
public class GDAOCountryDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "country";

    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Slug = new org.greenrobot.greendao.b(2, String.class, "slug", false, "SLUG");
        public final static org.greenrobot.greendao.b Code = new org.greenrobot.greendao.b(3, String.class, "code", false, "CODE");
        public final static org.greenrobot.greendao.b Featured = new org.greenrobot.greendao.b(4, Boolean.class, "featured", false, "FEATURED");
        public final static org.greenrobot.greendao.b Visible = new org.greenrobot.greendao.b(5, Boolean.class, "visible", false, "VISIBLE");
    }

    public GDAOCountryDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        Country e = (Country) obj;
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.name != null) {
            sQLiteStatement.bindString(2, e.name);
        }
        if (e.slug != null) {
            sQLiteStatement.bindString(3, e.slug);
        }
        if (e.code != null) {
            sQLiteStatement.bindString(4, e.code);
        }
        if (e.featured != null) {
            sQLiteStatement.bindLong(5, e.featured ? 1L : 0L);
        }
        if (e.visible != null) {
            sQLiteStatement.bindLong(6, e.visible ? 1L : 0L);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        Country e = (Country) obj;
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
        if (e.code != null) {
            databaseStatement.k(4, e.code);
        }
        if (e.featured != null) {
            databaseStatement.j(5, e.featured ? 1L : 0L);
        }
        if (e.visible != null) {
            databaseStatement.j(6, e.visible ? 1L : 0L);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        Country e = new Country();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.name = cursor.isNull(1) ? null : cursor.getString(1);
        e.slug = cursor.isNull(2) ? null : cursor.getString(2);
        e.code = cursor.isNull(3) ? null : cursor.getString(3);
        e.featured = cursor.isNull(4) ? null : cursor.getShort(4) != 0;
        e.visible = cursor.isNull(5) ? null : cursor.getShort(5) != 0;
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((Country) obj).id = rowId;
        return rowId;
    }
}
