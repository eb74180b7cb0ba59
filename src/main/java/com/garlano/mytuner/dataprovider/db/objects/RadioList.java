package com.garlano.mytuner.dataprovider.db.objects;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioListDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a stored radio list row (a region or state of the country) for the region selector, as
 * Genre wraps a genre row; written for the legacy stations screen, which names it.
 */
public class RadioList implements NavigationEntityItem {
    private final com.garlano.mytuner.dataprovider.db.greendao.RadioList mDbRadioList;

    private RadioList(com.garlano.mytuner.dataprovider.db.greendao.RadioList radioList) {
        mDbRadioList = radioList;
    }

    public Long getId() {
        return mDbRadioList.id;
    }

    public String getName() {
        return mDbRadioList.name;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return getName();
    }

    @Override
    public String toString() {
        return getName();
    }

    /** The lists that hold at least one visible radio, in their sort order. */
    public static List<RadioList> getAllWithRadios(DaoSession daoSession) {
        QueryBuilder<com.garlano.mytuner.dataprovider.db.greendao.RadioList> queryBuilder = daoSession.radioListDao.queryBuilder();
        queryBuilder.orderAsc(GDAORadioListDao.Properties.SortOrder);

        ArrayList<RadioList> radioLists = new ArrayList<>();
        for (com.garlano.mytuner.dataprovider.db.greendao.RadioList row : queryBuilder.list()) {
            if (row != null && row.id != null && Radio.countForRadioList(daoSession, row.id) > 0) {
                radioLists.add(new RadioList(row));
            }
        }
        return radioLists;
    }

    /** Whether the country is split into regions: some list holds a visible radio. */
    public static boolean hasStates(DaoSession daoSession) {
        return !getAllWithRadios(daoSession).isEmpty();
    }
}
