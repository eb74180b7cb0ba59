package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radios_genres": binds and reads the RadioGenre columns in the order of Properties.
 */
public class GDAORadioGenreDao extends org.greenrobot.greendao.a {

    public static final String TABLENAME = "radios_genres";

    public static class Properties {
        public final static org.greenrobot.greendao.b RadioId = new org.greenrobot.greendao.b(0, Long.class, "radioId", false, "RADIO");
        public final static org.greenrobot.greendao.b GenreId = new org.greenrobot.greendao.b(1, Long.class, "genreId", false, "GENRE");
    }

    public GDAORadioGenreDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        RadioGenre e = (RadioGenre) obj;
        sQLiteStatement.clearBindings();
        if (e.radioId != null) {
            sQLiteStatement.bindLong(1, e.radioId.longValue());
        }
        if (e.genreId != null) {
            sQLiteStatement.bindLong(2, e.genreId.longValue());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        RadioGenre e = (RadioGenre) obj;
        databaseStatement.l();
        if (e.radioId != null) {
            databaseStatement.j(1, e.radioId.longValue());
        }
        if (e.genreId != null) {
            databaseStatement.j(2, e.genreId.longValue());
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        RadioGenre e = new RadioGenre();
        e.radioId = cursor.isNull(0) ? null : cursor.getLong(0);
        e.genreId = cursor.isNull(1) ? null : cursor.getLong(1);
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return null;
    }

    @Override
    public final Object t(long rowId, Object obj) {
        return null;
    }
}
