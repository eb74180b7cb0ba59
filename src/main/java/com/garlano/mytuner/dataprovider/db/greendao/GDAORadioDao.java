package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radio": binds and reads the Radio columns in the order of Properties.
 */
public class GDAORadioDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "radio";

    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b CityId = new org.greenrobot.greendao.b(1, Long.class, "cityId", false, "CITY");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(2, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Tag = new org.greenrobot.greendao.b(3, String.class, "tag", false, "TAG");
        public final static org.greenrobot.greendao.b Featured = new org.greenrobot.greendao.b(4, Boolean.class, "featured", false, "FEATURED");
        public final static org.greenrobot.greendao.b Visible = new org.greenrobot.greendao.b(5, Boolean.class, "visible", false, "VISIBLE");
        public final static org.greenrobot.greendao.b HasVideo = new org.greenrobot.greendao.b(6, Boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static org.greenrobot.greendao.b Slug = new org.greenrobot.greendao.b(7, String.class, "slug", false, "SLUG");
        public final static org.greenrobot.greendao.b Logo = new org.greenrobot.greendao.b(8, String.class, "logo", false, "LOGO");
        public final static org.greenrobot.greendao.b Website = new org.greenrobot.greendao.b(9, String.class, "website", false, "WEBSITE");
        public final static org.greenrobot.greendao.b CountryId = new org.greenrobot.greendao.b(10, Long.class, "countryId", false, "COUNTRY");
        public final static org.greenrobot.greendao.b Description = new org.greenrobot.greendao.b(11, String.class, "description", false, "DESCRIPTION");
    }

    public DaoSession daoSession;

    public GDAORadioDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        Radio e = (Radio) obj;
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.cityId != null) {
            sQLiteStatement.bindLong(2, e.cityId.longValue());
        }
        if (e.name != null) {
            sQLiteStatement.bindString(3, e.name);
        }
        if (e.tag != null) {
            sQLiteStatement.bindString(4, e.tag);
        }
        if (e.featured != null) {
            sQLiteStatement.bindLong(5, e.featured ? 1L : 0L);
        }
        if (e.visible != null) {
            sQLiteStatement.bindLong(6, e.visible ? 1L : 0L);
        }
        if (e.hasVideo != null) {
            sQLiteStatement.bindLong(7, e.hasVideo ? 1L : 0L);
        }
        if (e.slug != null) {
            sQLiteStatement.bindString(8, e.slug);
        }
        if (e.logo != null) {
            sQLiteStatement.bindString(9, e.logo);
        }
        if (e.website != null) {
            sQLiteStatement.bindString(10, e.website);
        }
        if (e.countryId != null) {
            sQLiteStatement.bindLong(11, e.countryId.longValue());
        }
        if (e.description != null) {
            sQLiteStatement.bindString(12, e.description);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        Radio e = (Radio) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.cityId != null) {
            databaseStatement.j(2, e.cityId.longValue());
        }
        if (e.name != null) {
            databaseStatement.k(3, e.name);
        }
        if (e.tag != null) {
            databaseStatement.k(4, e.tag);
        }
        if (e.featured != null) {
            databaseStatement.j(5, e.featured ? 1L : 0L);
        }
        if (e.visible != null) {
            databaseStatement.j(6, e.visible ? 1L : 0L);
        }
        if (e.hasVideo != null) {
            databaseStatement.j(7, e.hasVideo ? 1L : 0L);
        }
        if (e.slug != null) {
            databaseStatement.k(8, e.slug);
        }
        if (e.logo != null) {
            databaseStatement.k(9, e.logo);
        }
        if (e.website != null) {
            databaseStatement.k(10, e.website);
        }
        if (e.countryId != null) {
            databaseStatement.j(11, e.countryId.longValue());
        }
        if (e.description != null) {
            databaseStatement.k(12, e.description);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        Radio e = new Radio();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.cityId = cursor.isNull(1) ? null : cursor.getLong(1);
        e.name = cursor.isNull(2) ? null : cursor.getString(2);
        e.tag = cursor.isNull(3) ? null : cursor.getString(3);
        e.featured = cursor.isNull(4) ? null : cursor.getShort(4) != 0;
        e.visible = cursor.isNull(5) ? null : cursor.getShort(5) != 0;
        e.hasVideo = cursor.isNull(6) ? null : cursor.getShort(6) != 0;
        e.slug = cursor.isNull(7) ? null : cursor.getString(7);
        e.logo = cursor.isNull(8) ? null : cursor.getString(8);
        e.website = cursor.isNull(9) ? null : cursor.getString(9);
        e.countryId = cursor.isNull(10) ? null : cursor.getLong(10);
        e.description = cursor.isNull(11) ? null : cursor.getString(11);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((Radio) obj).id = rowId;
        return rowId;
    }
}
