/*
 * Maps GDAOUserSelectedEntity objects to rows of user_selected_entities. c and d bind id, type,
 * subtype, timestamp and nOrd to positions 1 to 5, widening the Integer fields to long, and r
 * reads them back from columns 0 to 4, using getInt for the Integer ones. Unlike the state and
 * stream DAOs, s and t touch neither the cursor nor the entity and just return null.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "user_selected_entities".
 */
public class GDAOUserSelectedEntityDao extends org.greenrobot.greendao.a<GDAOUserSelectedEntity> {

    public static final String TABLENAME = "user_selected_entities";

    /**
     * Properties of entity UserSelectedEntity.
     */
    public static class Properties {
        /**
         * The fourth argument is false here, while the Id properties of the state and stream DAOs
         * pass true.
         */
        public final static org.greenrobot.greendao.b Id = new org.greenrobot.greendao.b(0, Long.class, "id", false, "ID");
        public final static org.greenrobot.greendao.b Type = new org.greenrobot.greendao.b(1, Integer.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.b Subtype = new org.greenrobot.greendao.b(2, Integer.class, "subtype", false, "SUBTYPE");
        public final static org.greenrobot.greendao.b Timestamp = new org.greenrobot.greendao.b(3, Long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Backs the entity field nOrd, which getN_ord and setN_ord also expose.
         */
        public final static org.greenrobot.greendao.b N_ord = new org.greenrobot.greendao.b(4, Integer.class, "n_ord", false, "N_ORD");
    }


    public GDAOUserSelectedEntityDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAOUserSelectedEntity userSelectedEntity = (GDAOUserSelectedEntity) obj;
        // Null fields are skipped below, so clearing first keeps an earlier entity's value out of
        // this row.
        sQLiteStatement.clearBindings();

        Long id = userSelectedEntity.id;
        if (id != null) {
            sQLiteStatement.bindLong(1, id);
        }

        Integer type = userSelectedEntity.type;
        if (type != null) {
            // An Integer such as 3 is unboxed and widened, so the column receives the long 3.
            sQLiteStatement.bindLong(2, type);
        }

        Integer subtype = userSelectedEntity.subtype;
        if (subtype != null) {
            sQLiteStatement.bindLong(3, subtype);
        }

        Long timestamp = userSelectedEntity.timestamp;
        if (timestamp != null) {
            sQLiteStatement.bindLong(4, timestamp);
        }

        Integer nOrd = userSelectedEntity.nOrd;
        if (nOrd != null) {
            sQLiteStatement.bindLong(5, nOrd);
        }
    }

    /**
     * Same five values at the same positions as c, through the other statement type's methods.
     */
    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAOUserSelectedEntity userSelectedEntity = (GDAOUserSelectedEntity) obj;
        databaseStatement.l();

        Long id = userSelectedEntity.id;
        if (id != null) {
            databaseStatement.j(1, id);
        }

        Integer type = userSelectedEntity.type;
        if (type != null) {
            databaseStatement.j(2, type);
        }

        Integer subtype = userSelectedEntity.subtype;
        if (subtype != null) {
            databaseStatement.j(3, subtype);
        }

        Long timestamp = userSelectedEntity.timestamp;
        if (timestamp != null) {
            databaseStatement.j(4, timestamp);
        }

        Integer nOrd = userSelectedEntity.nOrd;
        if (nOrd != null) {
            databaseStatement.j(5, nOrd);
        }
    }

    @Override
    public final Object r(Cursor cursor) {
        Long id = !cursor.isNull(0) ? cursor.getLong(0) : null;
        // getInt narrows the stored value; anything written through c fits, since it came from an
        // Integer field.
        Integer type = !cursor.isNull(1) ? cursor.getInt(1) : null;
        Integer subtype = !cursor.isNull(2) ? cursor.getInt(2) : null;
        Long timestamp = !cursor.isNull(3) ? cursor.getLong(3) : null;
        Integer nOrd = !cursor.isNull(4) ? cursor.getInt(4) : null;
        GDAOUserSelectedEntity userSelectedEntity = new GDAOUserSelectedEntity();
        userSelectedEntity.id = id;
        userSelectedEntity.type = type;
        userSelectedEntity.subtype = subtype;
        userSelectedEntity.timestamp = timestamp;
        userSelectedEntity.nOrd = nOrd;
        return userSelectedEntity;
    }

    /**
     * Ignores the cursor and returns null for every row.
     */
    @Override
    public final Object s(Cursor cursor) {
        return null;
    }

    /**
     * Leaves the entity unchanged and returns null whatever j is.
     */
    @Override
    public final Object t(long j, Object obj) {
        GDAOUserSelectedEntity userSelectedEntity = (GDAOUserSelectedEntity) obj;
        return null;
   }

}
