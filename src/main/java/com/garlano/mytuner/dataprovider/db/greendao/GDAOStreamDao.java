/*
 * Maps rows of the stream table, each holding a URL, rank, quality, owning radio and a JSON
 * parameter string, to and from GDAOStream objects. The Properties ordinals fix the column order
 * that every method relies on. c and d bind fields at the ordinal plus one, r reads them back at
 * the ordinal, and s and t handle the id in column 0. A null field is never bound, so it is stored
 * as NULL, and a NULL column is read back as null.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "stream".
 */
public class GDAOStreamDao extends org.greenrobot.greendao.a<GDAOStream> {

    public static final String TABLENAME = "stream";

    /**
     * Properties of entity Stream.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor column indexes read in r, and the bind positions in c and
         * d are one higher, so Url at ordinal 1 binds at position 2.
         */
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", true, "ID");
        public final static org.greenrobot.greendao.b Url = new org.greenrobot.greendao.b(1, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.b Rank = new org.greenrobot.greendao.b(2, Long.class, "rank", false, "RANK");
        public final static org.greenrobot.greendao.b Quality = new org.greenrobot.greendao.b(3, Long.class, "quality", false, "QUALITY");
        public final static org.greenrobot.greendao.b Radio = new org.greenrobot.greendao.b(4, Long.class, "radio", false, "RADIO");
        public final static org.greenrobot.greendao.b Params_json = new org.greenrobot.greendao.b(5, String.class, "params_json", false, "PARAMS_JSON");
    }

    public org.greenrobot.greendao.query.i streamQuery;

    public GDAOStreamDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** The streams of one station, best ranked first. */
    public java.util.List<GDAOStream> _queryGDAORadio_GDAOStreamList(Long radioId) {
        // Ascending order on Rank returns ranks 3, 1, 2 as 1, 2, 3, so the lowest rank number
        // comes first.
        return queryBuilder().where(Properties.Radio.eq(radioId)).orderAsc(Properties.Rank).list();
    }

    /**
     * Only casts the object and calls getClass, so the entity is left unchanged; a null argument
     * throws NullPointerException and any other type throws ClassCastException.
     */
    @Override
    public final void b(Object obj) {
        ((GDAOStream) obj).getClass();
    }

    /**
     * Binds the six fields of a stream into the statement at positions 1 to 6, and skips each
     * field that is null.
     */
    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAOStream stream = (GDAOStream) obj;
        // clearBindings resets every parameter to NULL, so a skipped null field is stored as NULL
        // instead of keeping a value bound by an earlier use of the statement.
        sQLiteStatement.clearBindings();

        Long l = stream.id;
        if (l != null) {
            sQLiteStatement.bindLong(1, (long) l);
        }

        String str = stream.url;
        if (str != null) {
            sQLiteStatement.bindString(2, str);
        }

        Long l2 = stream.rank;
        if (l2 != null) {
            sQLiteStatement.bindLong(3, (long) l2);
        }

        Long l3 = stream.quality;
        if (l3 != null) {
            sQLiteStatement.bindLong(4, (long) l3);
        }

        Long l4 = stream.radioId;
        if (l4 != null) {
            sQLiteStatement.bindLong(5, (long) l4);
        }

        String str2 = stream.paramsJson;
        if (str2 != null) {
            sQLiteStatement.bindString(6, str2);
        }
    }

    /**
     * Repeats the binding in c through a different statement type: l runs first, where c calls
     * clearBindings, and j and k get the same positions and values, with j taking the Long fields
     * and k the Strings.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAOStream stream = (GDAOStream) obj;
        databaseStatement.l();

        Long l = stream.id;
        if (l != null) {
            databaseStatement.j(1, (long) l);
        }

        String str = stream.url;
        if (str != null) {
            databaseStatement.k(2, str);
        }

        Long l2 = stream.rank;
        if (l2 != null) {
            databaseStatement.j(3, (long) l2);
        }

        Long l3 = stream.quality;
        if (l3 != null) {
            databaseStatement.j(4, (long) l3);
        }

        Long l4 = stream.radioId;
        if (l4 != null) {
            databaseStatement.j(5, (long) l4);
        }

        String str2 = stream.paramsJson;
        if (str2 != null) {
            databaseStatement.k(6, str2);
        }
    }

    /**
     * Builds a new stream from cursor columns 0 to 5 in Properties order.
     */
    @Override
    public final Object r(Cursor cursor) {
        Long l;
        String str;
        Long l2;
        Long l3;
        Long l4;
        String str2;
        // isNull is checked first because getLong returns a primitive that cannot be null, so only
        // this check keeps a missing value as null.
        if (cursor.isNull(0)) {
            l = null;
        } else {
            l = Long.valueOf(cursor.getLong(0));
        }
        if (cursor.isNull(1)) {
            str = null;
        } else {
            str = cursor.getString(1);
        }
        if (cursor.isNull(2)) {
            l2 = null;
        } else {
            l2 = Long.valueOf(cursor.getLong(2));
        }
        if (cursor.isNull(3)) {
            l3 = null;
        } else {
            l3 = Long.valueOf(cursor.getLong(3));
        }
        if (cursor.isNull(4)) {
            l4 = null;
        } else {
            l4 = Long.valueOf(cursor.getLong(4));
        }
        if (cursor.isNull(5)) {
            str2 = null;
        } else {
            str2 = cursor.getString(5);
        }
        GDAOStream stream = new GDAOStream();
        stream.id = l;
        stream.url = str;
        stream.rank = l2;
        stream.quality = l3;
        stream.radioId = l4;
        stream.paramsJson = str2;
        return stream;
    }

    /**
     * Reads only the key from column 0 and gives null for a NULL id.
     */
    @Override
    public final Object s(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Writes the given key, such as 42, into the entity's id and returns the same value as a Long.
     */
    @Override
    public final Object t(long j, Object obj) {
        ((GDAOStream) obj).id = j;
        return Long.valueOf(j);
    }
}
