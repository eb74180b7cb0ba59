/*
 * Converts between Settings2 objects, each a string key and value, and settings rows, binding them
 * at positions 1 and 2 and reading them from columns 0 and 1. Unlike the other DAOs here, s and t
 * work with the string KEY rather than a row id.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "settings": binds and reads the Settings2 columns in the order of Properties.
 */
public class GDAOSettingsDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "settings";

    public static class Properties {
        public final static org.greenrobot.greendao.b Key = new org.greenrobot.greendao.b(0, String.class, "key", true, "KEY");
        public final static org.greenrobot.greendao.b Value = new org.greenrobot.greendao.b(1, String.class, "value", false, "VALUE");
    }

    public GDAOSettingsDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds key and value as strings after clearBindings; a null key or value is left as NULL.
     */
    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        Settings2 e = (Settings2) obj;
        sQLiteStatement.clearBindings();
        if (e.key != null) {
            sQLiteStatement.bindString(1, e.key);
        }
        if (e.value != null) {
            sQLiteStatement.bindString(2, e.value);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        Settings2 e = (Settings2) obj;
        databaseStatement.l();
        if (e.key != null) {
            databaseStatement.k(1, e.key);
        }
        if (e.value != null) {
            databaseStatement.k(2, e.value);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        Settings2 e = new Settings2();
        e.key = cursor.isNull(0) ? null : cursor.getString(0);
        e.value = cursor.isNull(1) ? null : cursor.getString(1);
        return e;
    }

    /**
     * Returns the key read as a string from column 0, or null.
     */
    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    /**
     * Ignores rowId and returns the entity's own key, so the row number never replaces the key.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        return ((Settings2) obj).key;
    }
}
