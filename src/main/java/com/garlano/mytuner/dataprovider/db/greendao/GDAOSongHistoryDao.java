/*
 * Converts between SongHistoryEntry objects and song_history rows by position: c and d bind the
 * eight fields at positions 1 to 8 in Properties order, skipping nulls, r reads columns 0 to 7
 * into a new entry, and s and t handle the Long id. The two Boolean flags are stored as 1 or 0,
 * and the start and end dates go in and come out as the strings the entry holds.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "song_history": binds and reads the SongHistoryEntry columns in the order of Properties.
 */
public class GDAOSongHistoryDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "song_history";

    /**
     * Each entry's first argument is the column r reads and is one less than the bind position:
     * MetadataText is column 3 and bind 4, and EndDate is column 7 and bind 8.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b RadioId = new org.greenrobot.greendao.b(1, Long.class, "radioId", false, "RADIO_ID");
        public final static org.greenrobot.greendao.b SongId = new org.greenrobot.greendao.b(2, Long.class, "songId", false, "SONG_ID");
        public final static org.greenrobot.greendao.b MetadataText = new org.greenrobot.greendao.b(3, String.class, "metadataText", false, "METADATA_TEXT");
        public final static org.greenrobot.greendao.b PlayedFromStart = new org.greenrobot.greendao.b(4, Boolean.class, "playedFromStart", false, "PLAYED_FROM_START");
        public final static org.greenrobot.greendao.b StreamStarted = new org.greenrobot.greendao.b(5, Boolean.class, "streamStarted", false, "STREAM_STARTED");
        public final static org.greenrobot.greendao.b StartDate = new org.greenrobot.greendao.b(6, String.class, "startDate", false, "START_DATE");
        public final static org.greenrobot.greendao.b EndDate = new org.greenrobot.greendao.b(7, String.class, "endDate", false, "END_DATE");
    }

    public GDAOSongHistoryDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Reads the public fields directly; clearBindings runs first, so a skipped null field is NULL
     * rather than a value left over from an earlier row.
     */
    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        SongHistoryEntry e = (SongHistoryEntry) obj;
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.radioId != null) {
            sQLiteStatement.bindLong(2, e.radioId.longValue());
        }
        if (e.songId != null) {
            sQLiteStatement.bindLong(3, e.songId.longValue());
        }
        if (e.metadataText != null) {
            sQLiteStatement.bindString(4, e.metadataText);
        }
        // playedFromStart true binds 1 at position 5, false binds 0, and null binds nothing.
        if (e.playedFromStart != null) {
            sQLiteStatement.bindLong(5, e.playedFromStart ? 1L : 0L);
        }
        if (e.streamStarted != null) {
            sQLiteStatement.bindLong(6, e.streamStarted ? 1L : 0L);
        }
        // Dates are bound exactly as held; nothing here parses or formats them.
        if (e.startDate != null) {
            sQLiteStatement.bindString(7, e.startDate);
        }
        if (e.endDate != null) {
            sQLiteStatement.bindString(8, e.endDate);
        }
    }

    /**
     * Uses the same fields, positions and null skipping as c, calling l first, then j for ids and
     * flags and k for text.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        SongHistoryEntry e = (SongHistoryEntry) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.radioId != null) {
            databaseStatement.j(2, e.radioId.longValue());
        }
        if (e.songId != null) {
            databaseStatement.j(3, e.songId.longValue());
        }
        if (e.metadataText != null) {
            databaseStatement.k(4, e.metadataText);
        }
        if (e.playedFromStart != null) {
            databaseStatement.j(5, e.playedFromStart ? 1L : 0L);
        }
        if (e.streamStarted != null) {
            databaseStatement.j(6, e.streamStarted ? 1L : 0L);
        }
        if (e.startDate != null) {
            databaseStatement.k(7, e.startDate);
        }
        if (e.endDate != null) {
            databaseStatement.k(8, e.endDate);
        }
    }

    /**
     * Reads by fixed index, so the cursor must list the columns in Properties order; a NULL column
     * becomes a null field.
     */
    @Override
    public final Object r(Cursor cursor) {
        SongHistoryEntry e = new SongHistoryEntry();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.radioId = cursor.isNull(1) ? null : cursor.getLong(1);
        e.songId = cursor.isNull(2) ? null : cursor.getLong(2);
        e.metadataText = cursor.isNull(3) ? null : cursor.getString(3);
        // Any nonzero value counts as true, so a stored 1 gives true and 0 gives false.
        e.playedFromStart = cursor.isNull(4) ? null : cursor.getShort(4) != 0;
        e.streamStarted = cursor.isNull(5) ? null : cursor.getShort(5) != 0;
        e.startDate = cursor.isNull(6) ? null : cursor.getString(6);
        e.endDate = cursor.isNull(7) ? null : cursor.getString(7);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Writes rowId into the entry's id and returns it, so rowId 10 sets id to 10 and returns 10.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        ((SongHistoryEntry) obj).id = rowId;
        return rowId;
    }
}
