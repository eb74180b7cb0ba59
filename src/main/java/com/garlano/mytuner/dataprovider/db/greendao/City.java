/*
 * Holds a city's name, coordinates and owning state and country ids as public fields.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class City implements Serializable {

    public Long id;
    public String name;
    public Float latitude;
    public Float longitude;
    public Long stateId;
    public Long countryId;

    /**
     * This field and cityDao and countryIdCache are transient, so Java serialization leaves them
     * out, while country is written with the city.
     */
    public transient DaoSession daoSession;

    public transient GDAOCityDao cityDao;

    public Country country;
    public transient Long countryIdCache;

    public City() {
    }
}
