/*
 * Holds a station's details, links and country as public fields.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;
import java.util.ArrayList;

public final class Radio implements Serializable {

    public Long id;
    public Long cityId;
    public String name;
    public String tag;
    public Boolean featured;
    public Boolean visible;
    public Boolean hasVideo;
    public String slug;
    public String logo;
    public String website;
    public Long countryId;

    /**
     * This field, radioDao and countryIdCache are transient, so Java serialization skips them,
     * while country and items are written with the station.
     */
    public transient DaoSession daoSession;

    public transient GDAORadioDao radioDao;

    public Country country;
    public transient Long countryIdCache;
    public ArrayList items;
    public String description;

    public Radio() {
    }
}
