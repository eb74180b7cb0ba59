/*
 * Maps AppPlaybackEvent objects to and from the thirteen columns of app_playback_events. c and d
 * write the fields at bind indexes 1 to 13 and skip the null ones, and r reads cursor columns 0 to
 * 12 in the same order. Because of this, Properties, both writers and r must change together. s
 * reads the key from column 0, and t copies a row id into the event.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "app_playback_events": binds and reads the AppPlaybackEvent columns in the order of Properties.
 */
public class GDAOAppPlaybackEventDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "app_playback_events";

    /**
     * The first argument of each entry is its ordinal: the cursor index r reads it from, and one
     * less than the index c and d bind it to. Only Id passes true as the fourth argument.
     */
    public static class Properties {
        /**
         * A Long, so a new event can carry a null id. c then leaves index 1 unbound and SQLite
         * picks the INTEGER PRIMARY KEY value itself.
         */
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Duration = new org.greenrobot.greendao.b(1, Long.class, "duration", false, "DURATION");
        public final static org.greenrobot.greendao.b Source = new org.greenrobot.greendao.b(2, String.class, "source", false, "SOURCE");
        public final static org.greenrobot.greendao.b Country = new org.greenrobot.greendao.b(3, String.class, "country", false, "COUNTRY");
        public final static org.greenrobot.greendao.b Genre = new org.greenrobot.greendao.b(4, String.class, "genre", false, "GENRE");
        public final static org.greenrobot.greendao.b Online = new org.greenrobot.greendao.b(5, Boolean.class, "online", false, "ONLINE");
        public final static org.greenrobot.greendao.b Timestamp = new org.greenrobot.greendao.b(6, Long.class, "timestamp", false, "TIMESTAMP");
        public final static org.greenrobot.greendao.b Station = new org.greenrobot.greendao.b(7, String.class, "station", false, "STATION");
        public final static org.greenrobot.greendao.b Playing = new org.greenrobot.greendao.b(8, Boolean.class, "playing", false, "PLAYING");
        public final static org.greenrobot.greendao.b Url = new org.greenrobot.greendao.b(9, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.b Album = new org.greenrobot.greendao.b(10, String.class, "album", false, "ALBUM");
        public final static org.greenrobot.greendao.b Artist = new org.greenrobot.greendao.b(11, String.class, "artist", false, "ARTIST");
        /**
         * The column is SONG_TITLE while the field is songTitle; every other column is its field
         * name in upper case.
         */
        public final static org.greenrobot.greendao.b SongTitle = new org.greenrobot.greendao.b(12, String.class, "songTitle", false, "SONG_TITLE");
    }

    public GDAOAppPlaybackEventDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        AppPlaybackEvent e = (AppPlaybackEvent) obj;
        // Clears first so that, if the same statement is bound again, a field that is null now is
        // written as NULL. Without it, the field would keep the value an earlier event left at
        // that index.
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.duration != null) {
            sQLiteStatement.bindLong(2, e.duration.longValue());
        }
        if (e.source != null) {
            sQLiteStatement.bindString(3, e.source);
        }
        if (e.country != null) {
            sQLiteStatement.bindString(4, e.country);
        }
        if (e.genre != null) {
            sQLiteStatement.bindString(5, e.genre);
        }
        // A Boolean keeps three states here: true is bound as 1, false as 0, and null is left
        // unbound.
        if (e.online != null) {
            sQLiteStatement.bindLong(6, e.online ? 1L : 0L);
        }
        if (e.timestamp != null) {
            sQLiteStatement.bindLong(7, e.timestamp.longValue());
        }
        if (e.station != null) {
            sQLiteStatement.bindString(8, e.station);
        }
        if (e.playing != null) {
            sQLiteStatement.bindLong(9, e.playing ? 1L : 0L);
        }
        if (e.url != null) {
            sQLiteStatement.bindString(10, e.url);
        }
        if (e.album != null) {
            sQLiteStatement.bindString(11, e.album);
        }
        if (e.artist != null) {
            sQLiteStatement.bindString(12, e.artist);
        }
        if (e.songTitle != null) {
            sQLiteStatement.bindString(13, e.songTitle);
        }
    }

    /**
     * Writes the same fields at the same indexes as c. Longs and the 1-or-0 booleans go to j and
     * strings go to k, so a new column must be added to both methods.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        AppPlaybackEvent e = (AppPlaybackEvent) obj;
        // l takes the place that clearBindings has in c, before any field is passed.
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.duration != null) {
            databaseStatement.j(2, e.duration.longValue());
        }
        if (e.source != null) {
            databaseStatement.k(3, e.source);
        }
        if (e.country != null) {
            databaseStatement.k(4, e.country);
        }
        if (e.genre != null) {
            databaseStatement.k(5, e.genre);
        }
        if (e.online != null) {
            databaseStatement.j(6, e.online ? 1L : 0L);
        }
        if (e.timestamp != null) {
            databaseStatement.j(7, e.timestamp.longValue());
        }
        if (e.station != null) {
            databaseStatement.k(8, e.station);
        }
        if (e.playing != null) {
            databaseStatement.j(9, e.playing ? 1L : 0L);
        }
        if (e.url != null) {
            databaseStatement.k(10, e.url);
        }
        if (e.album != null) {
            databaseStatement.k(11, e.album);
        }
        if (e.artist != null) {
            databaseStatement.k(12, e.artist);
        }
        if (e.songTitle != null) {
            databaseStatement.k(13, e.songTitle);
        }
    }

    /**
     * Reads columns by position 0 to 12, in Properties order. The isNull checks keep a SQL NULL as
     * a null field instead of taking the getter's value.
     */
    @Override
    public final Object r(Cursor cursor) {
        AppPlaybackEvent e = new AppPlaybackEvent();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.duration = cursor.isNull(1) ? null : cursor.getLong(1);
        e.source = cursor.isNull(2) ? null : cursor.getString(2);
        e.country = cursor.isNull(3) ? null : cursor.getString(3);
        e.genre = cursor.isNull(4) ? null : cursor.getString(4);
        // Any non-zero stored value reads back as true, e.g. 1 gives true and 0 gives false.
        e.online = cursor.isNull(5) ? null : cursor.getShort(5) != 0;
        e.timestamp = cursor.isNull(6) ? null : cursor.getLong(6);
        e.station = cursor.isNull(7) ? null : cursor.getString(7);
        e.playing = cursor.isNull(8) ? null : cursor.getShort(8) != 0;
        e.url = cursor.isNull(9) ? null : cursor.getString(9);
        e.album = cursor.isNull(10) ? null : cursor.getString(10);
        e.artist = cursor.isNull(11) ? null : cursor.getString(11);
        e.songTitle = cursor.isNull(12) ? null : cursor.getString(12);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // Column 0 is ID; a NULL there gives a null key rather than 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Stores the given row id in the event and returns it boxed, e.g. rowId 42 sets id to 42 and
     * gives back 42.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        ((AppPlaybackEvent) obj).id = rowId;
        return rowId;
    }
}
