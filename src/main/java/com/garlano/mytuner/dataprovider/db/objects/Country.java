package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountry;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountryDao;

import java.util.ArrayList;
import java.util.List;

/**
 * A country of the catalogue, wrapping its database row. Countries that use states list their
 * stations by the state nearest to the user.
 */
public class Country {

    private final GDAOCountry mDbCountry;

    public Country(GDAOCountry country) {
        mDbCountry = country;
    }

    @Nullable
    public static Country getById(@NonNull DaoSession daoSession, long countryId) {
        GDAOCountry country = daoSession.getGDAOCountryDao().load(countryId);
        return country != null ? new Country(country) : null;
    }

    @Nullable
    public static Country getByCountryCode(@NonNull DaoSession daoSession, @NonNull String code) {
        GDAOCountry country = daoSession.getGDAOCountryDao().queryBuilder()
                .where(GDAOCountryDao.Properties.Code.eq(code)).limit(1).unique();
        return country != null ? new Country(country) : null;
    }

    /** The countries shown in the country list, by name. */
    public static List<Country> getAll(@NonNull DaoSession daoSession) {
        List<Country> countries = new ArrayList<>();
        for (GDAOCountry country : daoSession.getGDAOCountryDao().queryBuilder()
                .where(GDAOCountryDao.Properties.Show_in_list.eq(true))
                .orderAsc(GDAOCountryDao.Properties.Name).list()) {
            countries.add(new Country(country));
        }
        return countries;
    }

    /** The database row this country wraps. */
    public GDAOCountry getEntity() {
        return mDbCountry;
    }

    public long getId() {
        return mDbCountry.getId();
    }

    public String getName() {
        return mDbCountry.getName();
    }

    public String getCode() {
        return mDbCountry.getCode();
    }

    public boolean getUseStates() {
        return Boolean.TRUE.equals(mDbCountry.getUse_states());
    }

    /** The country's flag; there is one size of it, so small changes nothing. */
    public String getImageURL(boolean small) {
        return mDbCountry.getFlag_url();
    }
}
