/*
 * Maps AppPodcastEvent objects to and from the seven columns of app_podcast_events. c and d put
 * the fields at bind indexes 1 to 7 and skip the null ones, and r reads cursor columns 0 to 6 in
 * the same order, so Properties and the three methods have to change together. s reads the key
 * from column 0, and t copies a row id into the event.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "app_podcast_events": binds and reads the AppPodcastEvent columns in the order of Properties.
 */
public class GDAOAppPodcastEventDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "app_podcast_events";

    /**
     * Two column names differ from their fields: podcastId is stored in PODCAST and episodeId in
     * EPISODE.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b PodcastId = new org.greenrobot.greendao.b(1, Long.class, "podcastId", false, "PODCAST");
        public final static org.greenrobot.greendao.b EpisodeId = new org.greenrobot.greendao.b(2, Long.class, "episodeId", false, "EPISODE");
        public final static org.greenrobot.greendao.b Timestamp = new org.greenrobot.greendao.b(3, Long.class, "timestamp", false, "TIMESTAMP");
        public final static org.greenrobot.greendao.b Url = new org.greenrobot.greendao.b(4, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.b Title = new org.greenrobot.greendao.b(5, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.b Completed = new org.greenrobot.greendao.b(6, Boolean.class, "completed", false, "COMPLETED");
    }

    public GDAOAppPodcastEventDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        AppPodcastEvent e = (AppPodcastEvent) obj;
        // Clearing before binding means a null url or title is written as NULL, even if an earlier
        // call left a value at that index.
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.podcastId != null) {
            sQLiteStatement.bindLong(2, e.podcastId.longValue());
        }
        if (e.episodeId != null) {
            sQLiteStatement.bindLong(3, e.episodeId.longValue());
        }
        if (e.timestamp != null) {
            sQLiteStatement.bindLong(4, e.timestamp.longValue());
        }
        if (e.url != null) {
            sQLiteStatement.bindString(5, e.url);
        }
        if (e.title != null) {
            sQLiteStatement.bindString(6, e.title);
        }
        // completed is stored as 1 for true and 0 for false; null stays unbound.
        if (e.completed != null) {
            sQLiteStatement.bindLong(7, e.completed ? 1L : 0L);
        }
    }

    /**
     * Same order as c: podcastId and episodeId go to j at 2 and 3, and url and title go to k at 5
     * and 6.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        AppPodcastEvent e = (AppPodcastEvent) obj;
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.podcastId != null) {
            databaseStatement.j(2, e.podcastId.longValue());
        }
        if (e.episodeId != null) {
            databaseStatement.j(3, e.episodeId.longValue());
        }
        if (e.timestamp != null) {
            databaseStatement.j(4, e.timestamp.longValue());
        }
        if (e.url != null) {
            databaseStatement.k(5, e.url);
        }
        if (e.title != null) {
            databaseStatement.k(6, e.title);
        }
        if (e.completed != null) {
            databaseStatement.j(7, e.completed ? 1L : 0L);
        }
    }

    /**
     * Cursor column i fills the field of ordinal i, e.g. column 4 gives url. NULL columns become
     * null fields.
     */
    @Override
    public final Object r(Cursor cursor) {
        AppPodcastEvent e = new AppPodcastEvent();
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.podcastId = cursor.isNull(1) ? null : cursor.getLong(1);
        e.episodeId = cursor.isNull(2) ? null : cursor.getLong(2);
        e.timestamp = cursor.isNull(3) ? null : cursor.getLong(3);
        e.url = cursor.isNull(4) ? null : cursor.getString(4);
        e.title = cursor.isNull(5) ? null : cursor.getString(5);
        // Any non-zero value reads as true.
        e.completed = cursor.isNull(6) ? null : cursor.getShort(6) != 0;
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // The ID column, boxed, or null when it is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Writes rowId into the event's id and returns that same value.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        ((AppPodcastEvent) obj).id = rowId;
        return rowId;
    }
}
