/*
 * Maps Podcast2 objects to rows of the podcasts table and back, reading and writing the entity's
 * fields directly. c and d clear a statement and bind id, name, description, artist and artworkUrl
 * at positions 1 to 5 when non-null. r reads columns 0 to 4 into a new Podcast2, s reads only the
 * id from column 0, and t writes a given row id into the entity. Every method relies on the column
 * order of Properties.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "podcasts": binds and reads the Podcast2 columns in the order of Properties.
 */
public class GDAOPodcastDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "podcasts";

    /**
     * The first argument of each entry equals the cursor column in r and is one less than the bind
     * position in c and d. For example, ArtworkUrl is 4 in r and 5 in c.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Name = new org.greenrobot.greendao.b(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.b Description = new org.greenrobot.greendao.b(2, String.class, "description", false, "DESCRIPTION");
        public final static org.greenrobot.greendao.b Artist = new org.greenrobot.greendao.b(3, String.class, "artist", false, "ARTIST");
        public final static org.greenrobot.greendao.b ArtworkUrl = new org.greenrobot.greendao.b(4, String.class, "artworkUrl", false, "ARTWORK_URL");
    }

    public GDAOPodcastDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        Podcast2 e = (Podcast2) obj;
        // Without this step, a null field, which is never bound, could carry over a value from a
        // previous entity bound to the same statement. With it, the field lands as NULL.
        sQLiteStatement.clearBindings();
        if (e.id != null) {
            // The id is unwrapped only after the null check, which avoids a NullPointerException
            // on a new entity whose id is still null.
            sQLiteStatement.bindLong(1, e.id.longValue());
        }
        if (e.name != null) {
            sQLiteStatement.bindString(2, e.name);
        }
        if (e.description != null) {
            sQLiteStatement.bindString(3, e.description);
        }
        if (e.artist != null) {
            sQLiteStatement.bindString(4, e.artist);
        }
        if (e.artworkUrl != null) {
            sQLiteStatement.bindString(5, e.artworkUrl);
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        Podcast2 e = (Podcast2) obj;
        // Same order as c on the other statement type: l() first, then five null-checked fields at
        // positions 1 to 5.
        databaseStatement.l();
        if (e.id != null) {
            databaseStatement.j(1, e.id.longValue());
        }
        if (e.name != null) {
            databaseStatement.k(2, e.name);
        }
        if (e.description != null) {
            databaseStatement.k(3, e.description);
        }
        if (e.artist != null) {
            databaseStatement.k(4, e.artist);
        }
        if (e.artworkUrl != null) {
            databaseStatement.k(5, e.artworkUrl);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        Podcast2 e = new Podcast2();
        // Each column is tested with isNull first, so a NULL text column gives a null field rather
        // than an empty string.
        e.id = cursor.isNull(0) ? null : cursor.getLong(0);
        e.name = cursor.isNull(1) ? null : cursor.getString(1);
        e.description = cursor.isNull(2) ? null : cursor.getString(2);
        e.artist = cursor.isNull(3) ? null : cursor.getString(3);
        e.artworkUrl = cursor.isNull(4) ? null : cursor.getString(4);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        // Reads only column 0, returning the key or null.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object t(long rowId, Object obj) {
        ((Podcast2) obj).id = rowId;
        // Returned boxed as a Long.
        return rowId;
    }
}
