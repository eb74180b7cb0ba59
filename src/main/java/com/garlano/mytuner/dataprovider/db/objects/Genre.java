/*
 * Wraps a greenDAO genre row as a navigation item and provides static lookups: one genre by id,
 * all genres sorted by name, the genres that have visible radios in a country, a count for that
 * country, and the genres of one radio. The three filtered lookups build their query on the first
 * call and cache it in a static field. Every call then rebinds the parameters through
 * forCurrentThread and runs the query. Row lists pass through convertList, which wraps each
 * non-null row. The item methods mostly return fixed values: no subtitle, no image, rank 0, and
 * never enabled.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOGenre;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOGenreDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenre;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenreDao;

import de.greenrobot.dao.query.CountQuery;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class Genre implements NavigationEntityItem {
    private final GDAOGenre mDbGenre;

    /**
     * Cached queries are shared by all callers and threads; forCurrentThread hands each thread its
     * own copy. The DaoSession passed to the first call is the one that builds each query.
     */
    private static Query<GDAOGenre> sGetAllWithRadiosForCountryQuery = null;
    private static Query<GDAOGenre> sGetAllForRadioQuery = null;
    private static CountQuery<GDAORadioGenre> sCountGenresWithRadiosForCountryQuery = null;

    /**
     * Private, so instances come only from get and convertList, each wrapping a row those methods
     * have already checked for null.
     */
    private Genre(GDAOGenre genre) {
        mDbGenre = genre;
    }

    public long getId() {
        return mDbGenre.getId();
    }

    public void setId(long id) {
        mDbGenre.setId(id);
    }

    public String getName() {
        return mDbGenre.getName();
    }

    public void setName(String name) {
        mDbGenre.setName(name);
    }

    @Override
    public long getObjectId() {
        return getId();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return this.getName();
    }

    @Override
    public CharSequence getSubTitle(Context context) {
        return null;
    }

    @Override
    public String getImageURL(boolean small) {
        return null;
    }

    @Override
    public String getImageURL(boolean small, int size) {
        // The size is ignored, so this still returns null.
        return getImageURL(small);
    }

    @Override
    public long getRank() {
        return 0;
    }

    @Override
    public boolean isEnabled(DaoSession daoSession) {
        // Always false, and setEnabled below does nothing, so a genre has no enabled state to
        // toggle.
        return false;
    }

    @Override
    public void setEnabled(Context context, DaoSession daoSession, boolean enabled) {
        return;
    }

    @Override
    public String getSearchString() {
        return getName();
    }

    /**
     * A null list gives null and an empty list gives an empty list. Null rows are skipped, so the
     * result can be shorter than the input.
     */
    private static List<Genre> convertList(List<GDAOGenre> daoGenres) {
        if (daoGenres == null) {
            return null;
        }

        ArrayList<Genre> genres = new ArrayList<>();

        for (GDAOGenre daoGenre: daoGenres) {
            if (daoGenre != null) {
                genres.add(new Genre(daoGenre));
            }
        }

        return genres;
    }

    public static Genre get(DaoSession daoSession, long genreId) {
        QueryBuilder<GDAOGenre> queryBuilder = daoSession.getGDAOGenreDao().queryBuilder();
        queryBuilder.where(GDAOGenreDao.Properties.Id.eq(genreId));

        // unique() yields null when no row has this id, and that null is passed on to the caller.
        GDAOGenre elem = queryBuilder.build().unique();

        if (elem != null)
            return new Genre(elem);
        else
            return null;
    }

    public static List<Genre> getAll(DaoSession daoSession) {
        QueryBuilder<GDAOGenre> queryBuilder = daoSession.getGDAOGenreDao().queryBuilder();
        queryBuilder.orderAsc(GDAOGenreDao.Properties.Name);

        return convertList(queryBuilder.build().list());
    }

    public static List<Genre> getAllWithRadiosForCountry(DaoSession daoSession, long countryId) {
        if (sGetAllWithRadiosForCountryQuery == null) {
            // distinct is needed because the join reaches one row per linked radio; without it, a
            // genre with three matching radios would be listed three times.
            QueryBuilder<GDAOGenre> qb = daoSession.getGDAOGenreDao().queryBuilder().distinct();
            qb.orderAsc(GDAOGenreDao.Properties.Name);
            // Inner-joins genre to the radio-genre link on genre id, then the link to radio on
            // radio id, and filters on the radio's country and hidden flag. Genres with no
            // matching radio drop out.
            qb.join(qb.join(GDAOGenreDao.Properties.Id, GDAORadioGenre.class, GDAORadioGenreDao.Properties.Genre), GDAORadioGenreDao.Properties.Radio, GDAORadio.class ,GDAORadioDao.Properties.Id)
                    .where(GDAORadioDao.Properties.Country.eq(countryId), GDAORadioDao.Properties.Hidden.eq(false));

            sGetAllWithRadiosForCountryQuery = qb.build();
        }

        // Parameter indexes follow the order of the where conditions: 0 is country, 1 is the
        // hidden flag. Rebinding is required because the cached query keeps the first caller's
        // value; for example, it is built with country 5, and a later call for country 9 must
        // overwrite parameter 0 with 9.
        sGetAllWithRadiosForCountryQuery.forCurrentThread().setParameter(0, countryId);
        sGetAllWithRadiosForCountryQuery.forCurrentThread().setParameter(1, false);

        return convertList(sGetAllWithRadiosForCountryQuery.forCurrentThread().list());
    }

    public static long countAllWithRadiosForCountry(DaoSession daoSession, long countryId) {
        if (sCountGenresWithRadiosForCountryQuery == null) {
            // Counts radio-genre link rows, not distinct genres. A genre linked to three visible
            // radios in the country adds 3, and a radio with two genres adds 2.
            QueryBuilder<GDAORadioGenre> qb = daoSession.getGDAORadioGenreDao().queryBuilder();
            qb.join(GDAORadioGenreDao.Properties.Radio, GDAORadio.class, GDAORadioDao.Properties.Id)
                    .where(GDAORadioDao.Properties.Country.eq(countryId), GDAORadioDao.Properties.Hidden.eq(false));

            sCountGenresWithRadiosForCountryQuery = qb.buildCount();
        }

        // Same parameter order as the list query: 0 is country, 1 is hidden=false.
        sCountGenresWithRadiosForCountryQuery.forCurrentThread().setParameter(0, countryId);
        sCountGenresWithRadiosForCountryQuery.forCurrentThread().setParameter(1, false);

        return sCountGenresWithRadiosForCountryQuery.forCurrentThread().count();
    }

    public static List<Genre> getAllForRadio(DaoSession daoSession, long radioId) {
        if (sGetAllForRadioQuery == null) {
            QueryBuilder<GDAOGenre> qb = daoSession.getGDAOGenreDao().queryBuilder().distinct();
            qb.orderAsc(GDAOGenreDao.Properties.Name);
            // Same join chain as above, filtered only by the radio's id.
            qb.join(qb.join(GDAOGenreDao.Properties.Id, GDAORadioGenre.class, GDAORadioGenreDao.Properties.Genre), GDAORadioGenreDao.Properties.Radio, GDAORadio.class, GDAORadioDao.Properties.Id)
                    .where(GDAORadioDao.Properties.Id.eq(radioId));

            sGetAllForRadioQuery = qb.build();
        }

        // This query has a single parameter, the radio id at index 0.
        sGetAllForRadioQuery.forCurrentThread().setParameter(0, radioId);

        return convertList(sGetAllForRadioQuery.forCurrentThread().list());
    }
}
