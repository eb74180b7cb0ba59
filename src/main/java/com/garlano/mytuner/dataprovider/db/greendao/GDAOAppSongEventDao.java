/*
 * Maps AppSongEvent objects to and from the eight columns of app_song_events. c and d bind the
 * fields at indexes 1 to 8 and skip the null ones, and r rebuilds an event from cursor columns 0
 * to 7 in the same order, so a change to Properties must be made in all three. The two flags,
 * favorite and skipped, are kept as 1 or 0. s reads the key from column 0, and t stores a row id
 * in the event.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "app_song_events": binds and reads the AppSongEvent columns in the order of Properties.
 */
public class GDAOAppSongEventDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "app_song_events";

    /**
     * Here timestamp is ordinal 1, right after the key, unlike in the playback table. Each DAO's
     * indexes therefore come only from its own Properties.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Timestamp = new org.greenrobot.greendao.b(1, Long.class, "timestamp", false, "TIMESTAMP");
        public final static org.greenrobot.greendao.b Duration = new org.greenrobot.greendao.b(2, Long.class, "duration", false, "DURATION");
        public final static org.greenrobot.greendao.b Title = new org.greenrobot.greendao.b(3, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.b Artist = new org.greenrobot.greendao.b(4, String.class, "artist", false, "ARTIST");
        public final static org.greenrobot.greendao.b Album = new org.greenrobot.greendao.b(5, String.class, "album", false, "ALBUM");
        public final static org.greenrobot.greendao.b Favorite = new org.greenrobot.greendao.b(6, Boolean.class, "favorite", false, "FAVORITE");
        public final static org.greenrobot.greendao.b Skipped = new org.greenrobot.greendao.b(7, Boolean.class, "skipped", false, "SKIPPED");
    }

    public GDAOAppSongEventDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        AppSongEvent e = (AppSongEvent) obj;
        // Without this reset, a null title, artist or album would keep the string an earlier event
        // left bound at that index when the statement is reused.
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.timestamp != null) {
            sQLiteStatement.bindLong(2, e.timestamp.longValue());
        }
        if (e.duration != null) {
            sQLiteStatement.bindLong(3, e.duration.longValue());
        }
        if (e.title != null) {
            sQLiteStatement.bindString(4, e.title);
        }
        if (e.artist != null) {
            sQLiteStatement.bindString(5, e.artist);
        }
        if (e.album != null) {
            sQLiteStatement.bindString(6, e.album);
        }
        // A null favorite leaves index 7 unbound, so the column gets NULL rather than false.
        if (e.favorite != null) {
            sQLiteStatement.bindLong(7, e.favorite ? 1L : 0L);
        }
        if (e.skipped != null) {
            sQLiteStatement.bindLong(8, e.skipped ? 1L : 0L);
        }
    }

    /**
     * Mirrors c index by index: timestamp and duration go to j at 2 and 3, the three strings go to
     * k at 4 to 6, and the flags go to j as 1 or 0.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        AppSongEvent e = (AppSongEvent) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.timestamp != null) {
            databaseStatement.j(2, e.timestamp.longValue());
        }
        if (e.duration != null) {
            databaseStatement.j(3, e.duration.longValue());
        }
        if (e.title != null) {
            databaseStatement.k(4, e.title);
        }
        if (e.artist != null) {
            databaseStatement.k(5, e.artist);
        }
        if (e.album != null) {
            databaseStatement.k(6, e.album);
        }
        if (e.favorite != null) {
            databaseStatement.j(7, e.favorite ? 1L : 0L);
        }
        if (e.skipped != null) {
            databaseStatement.j(8, e.skipped ? 1L : 0L);
        }
    }

    /**
     * Index 6 is favorite and index 7 is skipped. Each reads true for any non-zero value and null
     * for NULL.
     */
    @Override
    public final Object r(Cursor cursor) {
        AppSongEvent e = new AppSongEvent();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.timestamp = cursor.isNull(1) ? null : cursor.getLong(1);
        e.duration = cursor.isNull(2) ? null : cursor.getLong(2);
        e.title = cursor.isNull(3) ? null : cursor.getString(3);
        e.artist = cursor.isNull(4) ? null : cursor.getString(4);
        e.album = cursor.isNull(5) ? null : cursor.getString(5);
        e.favorite = cursor.isNull(6) ? null : cursor.getShort(6) != 0;
        e.skipped = cursor.isNull(7) ? null : cursor.getShort(7) != 0;
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // Reads only column 0 (ID); a NULL there gives null.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Assigns rowId to the event's id, then returns it.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        ((AppSongEvent) obj).id = rowId;
        return rowId;
    }
}
