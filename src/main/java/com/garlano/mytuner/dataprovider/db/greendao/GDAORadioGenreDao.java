/*
 * Converts between GDAORadioGenre objects and radios_genres rows: c and d bind radio at position 1
 * and genre at position 2, and r reads them from cursor columns 0 and 1.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radios_genres": the genres of each station.
 */
public class GDAORadioGenreDao extends org.greenrobot.greendao.a<GDAORadioGenre> {

    public static final String TABLENAME = "radios_genres";

    public static class Properties {
        public final static org.greenrobot.greendao.b Radio = new org.greenrobot.greendao.b(0, Long.class, "radio", false, "RADIO");
        public final static org.greenrobot.greendao.b Genre = new org.greenrobot.greendao.b(1, Long.class, "genre", false, "GENRE");
    }

    public DaoSession daoSession;

    public GDAORadioGenreDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * After clearBindings each non-null Long is bound; a null radio or genre is left unbound, so
     * it goes in as NULL.
     */
    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAORadioGenre e = (GDAORadioGenre) obj;
        sQLiteStatement.clearBindings();
        if (e.getRadio() != null) {
            sQLiteStatement.bindLong(1, e.getRadio());
        }
        if (e.getGenre() != null) {
            sQLiteStatement.bindLong(2, e.getGenre());
        }
    }

    /**
     * Uses the same positions as c, calling l first and then j for each non-null value.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAORadioGenre e = (GDAORadioGenre) obj;
        databaseStatement.l();
        if (e.getRadio() != null) {
            databaseStatement.j(1, e.getRadio());
        }
        if (e.getGenre() != null) {
            databaseStatement.j(2, e.getGenre());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        GDAORadioGenre e = new GDAORadioGenre();
        e.setRadio(cursor.isNull(0) ? null : cursor.getLong(0));
        e.setGenre(cursor.isNull(1) ? null : cursor.getLong(1));
        return e;
    }

    /**
     * Returns null without reading the cursor, since GDAORadioGenre has no id field.
     */
    @Override
    public final Object s(Cursor cursor) {
        return null;
    }

    /**
     * Ignores rowId and leaves the entity as it was, because there is no id to set, and returns
     * null.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        return null;
    }
}
