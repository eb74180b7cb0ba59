/*
 * Converts between GDAORadioListDetail objects and radio_list_detail rows: c and d bind radio,
 * radio_list and rank at positions 1 to 3, skipping nulls, and r reads them back from columns 0 to
 * 2. s and t return null because the entity has no id.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "radio_list_detail": the stations of each list, with their rank.
 */
public class GDAORadioListDetailDao extends org.greenrobot.greendao.a<GDAORadioListDetail> {

    public static final String TABLENAME = "radio_list_detail";

    public static class Properties {
        public final static org.greenrobot.greendao.b Radio = new org.greenrobot.greendao.b(0, Long.class, "radio", false, "RADIO");
        public final static org.greenrobot.greendao.b Radio_list = new org.greenrobot.greendao.b(1, Long.class, "radio_list", false, "RADIO_LIST");
        public final static org.greenrobot.greendao.b Rank = new org.greenrobot.greendao.b(2, Long.class, "rank", false, "RANK");
    }

    public DaoSession daoSession;

    public GDAORadioListDetailDao(org.greenrobot.greendao.internal.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * clearBindings runs before the three Longs are bound, so a null field is left as NULL rather
     * than keeping an earlier row's value.
     */
    @Override
    public final void c(SQLiteStatement sQLiteStatement, Object obj) {
        GDAORadioListDetail e = (GDAORadioListDetail) obj;
        sQLiteStatement.clearBindings();
        if (e.getRadio() != null) {
            sQLiteStatement.bindLong(1, e.getRadio());
        }
        if (e.getRadio_list() != null) {
            sQLiteStatement.bindLong(2, e.getRadio_list());
        }
        if (e.getRank() != null) {
            sQLiteStatement.bindLong(3, e.getRank());
        }
    }

    @Override
    public final void d(io.bidmachine.b databaseStatement, Object obj) {
        GDAORadioListDetail e = (GDAORadioListDetail) obj;
        databaseStatement.l();
        if (e.getRadio() != null) {
            databaseStatement.j(1, e.getRadio());
        }
        if (e.getRadio_list() != null) {
            databaseStatement.j(2, e.getRadio_list());
        }
        if (e.getRank() != null) {
            databaseStatement.j(3, e.getRank());
        }
    }

    /**
     * Reads by index, so the cursor must hold RADIO, RADIO_LIST and RANK in that order; a NULL
     * rank comes back as null, not 0.
     */
    @Override
    public final Object r(Cursor cursor) {
        GDAORadioListDetail e = new GDAORadioListDetail();
        e.setRadio(cursor.isNull(0) ? null : cursor.getLong(0));
        e.setRadio_list(cursor.isNull(1) ? null : cursor.getLong(1));
        e.setRank(cursor.isNull(2) ? null : cursor.getLong(2));
        return e;
    }

    @Override
    public final Object s(Cursor cursor) {
        return null;
    }

    /**
     * Returns null and does not touch the entity, because rowId has no field to go into.
     */
    @Override
    public final Object t(long rowId, Object obj) {
        return null;
    }
}
