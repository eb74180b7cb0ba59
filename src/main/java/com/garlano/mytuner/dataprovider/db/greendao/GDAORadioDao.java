/*
 * Converts between GDAORadio objects and the eleven columns of radio rows. c and d copy an
 * entity's non-null fields into a statement in Properties order, r builds a new GDAORadio from the
 * current cursor row, and s and t handle the Long id on its own. The bind position in c and d is
 * always the Properties index plus one, and r reads those same indices, so all three must change
 * together or values land in the wrong column. b gives an entity the session this DAO was created
 * with.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radio": the stations; each row handed out is attached to the session, which resolves its country and streams.
 */
public class GDAORadioDao extends org.greenrobot.greendao.a<GDAORadio> {

    public static final String TABLENAME = "radio";

    /**
     * The first argument of each entry is its cursor column in r, and the bind position in c and d
     * is one higher: Name is column 2 and bind 3, and Country is column 10 and bind 11.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Ord = new org.greenrobot.greendao.b(1, Long.class, "ord", false, "ORD");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(2, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Image_url = new org.greenrobot.greendao.b(3, String.class, "image_url", false, "IMAGE_URL");
        public final static org.greenrobot.greendao.b Hidden = new org.greenrobot.greendao.b(4, Boolean.class, "hidden", false, "HIDDEN");
        public final static org.greenrobot.greendao.b Has_metadata = new org.greenrobot.greendao.b(5, Boolean.class, "has_metadata", false, "HAS_METADATA");
        public final static org.greenrobot.greendao.b Ignore_metadata = new org.greenrobot.greendao.b(6, Boolean.class, "ignore_metadata", false, "IGNORE_METADATA");
        public final static org.greenrobot.greendao.b Geolocation_codes = new org.greenrobot.greendao.b(7, String.class, "geolocation_codes", false, "GEOLOCATION_CODES");
        public final static org.greenrobot.greendao.b Regional_slug = new org.greenrobot.greendao.b(8, String.class, "regional_slug", false, "REGIONAL_SLUG");
        public final static org.greenrobot.greendao.b Status = new org.greenrobot.greendao.b(9, String.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.b Country = new org.greenrobot.greendao.b(10, Long.class, "country", false, "COUNTRY");
    }

    /**
     * The session given to the constructor, which b passes on to each GDAORadio it receives.
     */
    public DaoSession daoSession;

    public GDAORadioDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Casts obj to GDAORadio, so any other type throws ClassCastException, then attaches this
     * DAO's session to it.
     */
    @Override
    public final void b(Object obj) {
        ((GDAORadio) obj).__setDaoSession(daoSession);
    }

    /**
     * clearBindings runs first so a value bound for an earlier row cannot carry over into this
     * one; a null field is skipped and its parameter is left NULL.
     */
    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAORadio e = (GDAORadio) obj;
        sQLiteStatement.clearBindings();
        if (e.getId() != null) {
            sQLiteStatement.bindLong(1, e.getId());
        }
        if (e.getOrd() != null) {
            sQLiteStatement.bindLong(2, e.getOrd());
        }
        if (e.getName() != null) {
            sQLiteStatement.bindString(3, e.getName());
        }
        if (e.getImage_url() != null) {
            sQLiteStatement.bindString(4, e.getImage_url());
        }
        // Booleans are stored as 1 or 0, and r turns any nonzero value back into true: Hidden true
        // binds 1 at position 5 and reads back from column 4 as true.
        if (e.getHidden() != null) {
            sQLiteStatement.bindLong(5, e.getHidden() ? 1L : 0L);
        }
        if (e.getHas_metadata() != null) {
            sQLiteStatement.bindLong(6, e.getHas_metadata() ? 1L : 0L);
        }
        if (e.getIgnore_metadata() != null) {
            sQLiteStatement.bindLong(7, e.getIgnore_metadata() ? 1L : 0L);
        }
        if (e.getGeolocation_codes() != null) {
            sQLiteStatement.bindString(8, e.getGeolocation_codes());
        }
        if (e.getRegional_slug() != null) {
            sQLiteStatement.bindString(9, e.getRegional_slug());
        }
        if (e.getStatus() != null) {
            sQLiteStatement.bindString(10, e.getStatus());
        }
        if (e.getCountry() != null) {
            sQLiteStatement.bindLong(11, e.getCountry());
        }
    }

    /**
     * Mirrors c for the other statement type, with the same positions and null skipping: l is
     * called before anything is bound, j receives the longs (booleans included, as 1 or 0) and k
     * receives the strings.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAORadio e = (GDAORadio) obj;
        databaseStatement.l();
        if (e.getId() != null) {
            databaseStatement.j(1, e.getId());
        }
        if (e.getOrd() != null) {
            databaseStatement.j(2, e.getOrd());
        }
        if (e.getName() != null) {
            databaseStatement.k(3, e.getName());
        }
        if (e.getImage_url() != null) {
            databaseStatement.k(4, e.getImage_url());
        }
        if (e.getHidden() != null) {
            databaseStatement.j(5, e.getHidden() ? 1L : 0L);
        }
        if (e.getHas_metadata() != null) {
            databaseStatement.j(6, e.getHas_metadata() ? 1L : 0L);
        }
        if (e.getIgnore_metadata() != null) {
            databaseStatement.j(7, e.getIgnore_metadata() ? 1L : 0L);
        }
        if (e.getGeolocation_codes() != null) {
            databaseStatement.k(8, e.getGeolocation_codes());
        }
        if (e.getRegional_slug() != null) {
            databaseStatement.k(9, e.getRegional_slug());
        }
        if (e.getStatus() != null) {
            databaseStatement.k(10, e.getStatus());
        }
        if (e.getCountry() != null) {
            databaseStatement.j(11, e.getCountry());
        }
    }

    /**
     * Reads columns by fixed index, not by name, so the query behind the cursor must list them in
     * Properties order; a NULL column becomes a null field rather than 0, false or an empty
     * string.
     */
    @Override
    public final Object r(Cursor cursor) {
        GDAORadio e = new GDAORadio();
        e.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        e.setOrd(cursor.isNull(1) ? null : cursor.getLong(1));
        e.setName(cursor.isNull(2) ? null : cursor.getString(2));
        e.setImage_url(cursor.isNull(3) ? null : cursor.getString(3));
        e.setHidden(cursor.isNull(4) ? null : cursor.getShort(4) != 0);
        e.setHas_metadata(cursor.isNull(5) ? null : cursor.getShort(5) != 0);
        e.setIgnore_metadata(cursor.isNull(6) ? null : cursor.getShort(6) != 0);
        e.setGeolocation_codes(cursor.isNull(7) ? null : cursor.getString(7));
        e.setRegional_slug(cursor.isNull(8) ? null : cursor.getString(8));
        e.setStatus(cursor.isNull(9) ? null : cursor.getString(9));
        e.setCountry(cursor.isNull(10) ? null : cursor.getLong(10));
        return e;
    }

    /**
     * Returns the id from column 0 as a Long, or null when that column is NULL.
     */
    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Stores rowId as the entity's id and returns the same value, so the object and the returned
     * key agree: rowId 42 sets id to 42 and returns 42.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        ((GDAORadio) obj).setId(rowId);
        return rowId;
    }
}
