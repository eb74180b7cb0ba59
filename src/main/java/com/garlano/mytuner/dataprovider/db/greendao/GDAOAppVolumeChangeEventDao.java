/*
 * Maps AppVolumeChangeEvent objects to rows of app_volume_change_events and back. c and d clear a
 * statement and then bind every non-null field at positions 1 to 4. r rebuilds a new entity from
 * cursor columns 0 to 3, and s returns only the column-0 key. t stores a given row id into the
 * entity. A column added to Properties needs matching steps in c, d and r at the same index.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "app_volume_change_events": binds and reads the AppVolumeChangeEvent columns in the order of Properties.
 */
public class GDAOAppVolumeChangeEventDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "app_volume_change_events";

    /**
     * Entry index 0 to 3 equals the cursor column read in r; the bind position in c and d is that
     * index plus one.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Source = new org.greenrobot.greendao.b(1, String.class, "source", false, "SOURCE");
        public final static org.greenrobot.greendao.b FromVolume = new org.greenrobot.greendao.b(2, Float.class, "fromVolume", false, "FROM_VOLUME");
        public final static org.greenrobot.greendao.b ToVolume = new org.greenrobot.greendao.b(3, Float.class, "toVolume", false, "TO_VOLUME");
    }

    public GDAOAppVolumeChangeEventDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        AppVolumeChangeEvent e = (AppVolumeChangeEvent) obj;
        // Needed so that a skipped null field ends up NULL, not carrying a value from a previous
        // use of this statement.
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.source != null) {
            sQLiteStatement.bindString(2, e.source);
        }
        if (e.fromVolume != null) {
            // fromVolume is a Float widened to double for binding. r reads it back with getFloat,
            // so the narrowing returns the same float that was written; for example, 0.1f is
            // stored as about 0.10000000149 and reads back as 0.1f.
            sQLiteStatement.bindDouble(3, e.fromVolume.doubleValue());
        }
        if (e.toVolume != null) {
            sQLiteStatement.bindDouble(4, e.toVolume.doubleValue());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        AppVolumeChangeEvent e = (AppVolumeChangeEvent) obj;
        // Mirrors c step for step with the other statement type: l() first, then the same null
        // checks, with volumes passed as doubles at positions 3 and 4.
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.source != null) {
            databaseStatement.k(2, e.source);
        }
        if (e.fromVolume != null) {
            databaseStatement.i(3, e.fromVolume.doubleValue());
        }
        if (e.toVolume != null) {
            databaseStatement.i(4, e.toVolume.doubleValue());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        AppVolumeChangeEvent e = new AppVolumeChangeEvent();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.source = cursor.isNull(1) ? null : cursor.getString(1);
        // A NULL volume stays null instead of becoming 0.0f, so a missing value is not mistaken
        // for silence.
        e.fromVolume = cursor.isNull(2) ? null : cursor.getFloat(2);
        e.toVolume = cursor.isNull(3) ? null : cursor.getFloat(3);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((AppVolumeChangeEvent) obj).id = rowId;
        // Returned boxed as a Long.
        return rowId;
    }
}
