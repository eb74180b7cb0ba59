package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.objects.UserLocation;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class GDAORadio implements Serializable {
    private Long id;
    private Long ord;
    private String name;
    private String image_url;
    private Boolean hidden;
    private Boolean has_metadata;
    private Boolean ignore_metadata;
    private String geolocation_codes;
    private String regional_slug;
    private String status;
    private Long country;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient GDAORadioDao myDao;

    private GDAOCountry countryObject;
    private transient Long countryObject__resolvedKey;

    // KEEP FIELDS - put your custom fields here
    private String mSubtitle;
    // KEEP FIELDS END

    private List<GDAOStream> gDAOStreamList;

    public GDAORadio() {
    }

    public GDAORadio(Long id) {
        this.id = id;
    }

    public GDAORadio(Long id, Long ord, String name, String image_url, Boolean hidden, Boolean has_metadata, Boolean ignore_metadata, String geolocation_codes, String regional_slug, String status, Long country) {
        this.id = id;
        this.ord = ord;
        this.name = name;
        this.image_url = image_url;
        this.hidden = hidden;
        this.has_metadata = has_metadata;
        this.ignore_metadata = ignore_metadata;
        this.geolocation_codes = geolocation_codes;
        this.regional_slug = regional_slug;
        this.status = status;
        this.country = country;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGDAORadioDao() : null;
    }

    /** To-one relationship, resolved on first access and whenever the country key changes. */
    public GDAOCountry getCountryObject() {
        Long __key = this.country;
        // The relation is reloaded whenever the foreign key differs from the key last resolved,
        // including after setCountry. A null key that has never been resolved still triggers a
        // load.
        if (countryObject__resolvedKey == null || !countryObject__resolvedKey.equals(__key)) {
            __throwIfDetached();
            GDAOCountryDao targetDao = daoSession.getGDAOCountryDao();
            GDAOCountry countryObjectNew = targetDao.load(__key);
            // The row is loaded outside the lock. The lock only keeps the object and its resolved
            // key consistent with each other.
            synchronized (this) {
                countryObject = countryObjectNew;
                countryObject__resolvedKey = __key;
            }
        }
        return countryObject;
    }

    /**
     * Tries to determine the most suitable frequency description for a given user location, picking the
     * nearest city of this radio. Falls back to the country name. The result is cached.
     */
    @NonNull
    public String getFrequencyDescription(@Nullable UserLocation userLocation) {
        // The subtitle is computed once per instance. Later changes in location or data are
        // ignored until the entity is reloaded.
        if (mSubtitle == null) {
            // Avoid repeated calculation
            if (/* Needs dynamic query execution: */ daoSession!= null && /* Needs location: */ userLocation != null) {
                final double latitudeDeg = userLocation.getLatitude();
                final double longitudeDeg = userLocation.getLongitude();
                // The squared cosine of the latitude scales the longitude difference, because
                // degrees of longitude shrink toward the poles. At 60° this gives 0.25, so a
                // longitude gap of 2° weighs like 1° of latitude.
                final double longitudeCos2 = Math.pow(Math.cos(Math.toRadians(latitudeDeg)), 2);
                final String radioIdStr = Long.toString(this.id);
                final String latDegStr = String.valueOf(latitudeDeg);
                final String longDegStr = String.valueOf(longitudeDeg);
                final String longCosStr = String.valueOf(longitudeCos2);
                // Returns "city - frequency" for the nearest linked city. City id 0 gives an empty
                // name, and an empty frequency drops the separator. For example: "Lisbon - 90.4".
                Cursor result = daoSession.getDatabase().rawQuery("SELECT CASE WHEN c.id != 0 THEN c.name ELSE '' END || CASE WHEN rc.frequency != '' THEN ' - ' || rc.frequency ELSE '' END\n" +
                                "FROM radios_cities rc INNER JOIN city c ON c.id = rc.city\n" +
                                "WHERE rc.radio = ?1 \n" +
                                "ORDER BY (ABS(?2-c.latitude) * ABS(?2-c.latitude)) + (ABS(?3-c.longitude) * ABS(?3-c.longitude)) * ?4 ASC\n" +
                                "LIMIT 1",
                        new String[]{radioIdStr, latDegStr, longDegStr, longCosStr});
                if (result != null) {
                    // With no matching row, mSubtitle stays null and the country fallback below
                    // applies.
                    if (result.moveToFirst()) {
                        mSubtitle = result.getString(0);
                    }
                    result.close();
                }
            }
        }
        // Fallback to the country name if no frequency could be found
        if (mSubtitle == null || mSubtitle.isEmpty()) {
            // Throws DaoException if the entity is detached and the country has not been resolved
            // yet.
            final GDAOCountry country = getCountryObject();
            mSubtitle = country != null ? country.getName() : /*Never null*/ "";
        }
        return mSubtitle;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrd() {
        return this.ord;
    }

    public void setOrd(Long ord) {
        this.ord = ord;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public Boolean getHidden() {
        return this.hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getHas_metadata() {
        return this.has_metadata;
    }

    public void setHas_metadata(Boolean has_metadata) {
        this.has_metadata = has_metadata;
    }

    public Boolean getIgnore_metadata() {
        return this.ignore_metadata;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<GDAOStream> getGDAOStreamList() {
        // Loaded once and then reused until resetGDAOStreamList. If two threads race, the first
        // result stored wins.
        if (gDAOStreamList == null) {
            __throwIfDetached();
            GDAOStreamDao targetDao = daoSession.getGDAOStreamDao();
            List<GDAOStream> gDAOStreamListNew = targetDao._queryGDAORadio_GDAOStreamList(id);
            synchronized (this) {
                if (gDAOStreamList == null) {
                    gDAOStreamList = gDAOStreamListNew;
                }
            }
        }
        return gDAOStreamList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGDAOStreamList() {
        gDAOStreamList = null;
    }

    public void setIgnore_metadata(Boolean ignore_metadata) {
        this.ignore_metadata = ignore_metadata;
    }

    public String getGeolocation_codes() {
        return this.geolocation_codes;
    }

    public void setGeolocation_codes(String geolocation_codes) {
        this.geolocation_codes = geolocation_codes;
    }

    public String getRegional_slug() {
        return this.regional_slug;
    }

    public void setRegional_slug(String regional_slug) {
        this.regional_slug = regional_slug;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getCountry() {
        return this.country;
    }

    public void setCountry(Long country) {
        this.country = country;
    }

    /**
     * Keeps the foreign key and the cached key in step with the object, so the getter does not
     * reload. Null clears both.
     */
    public void setCountryObject(GDAOCountry countryObject) {
        synchronized (this) {
            this.countryObject = countryObject;
            country = countryObject == null ? null : countryObject.getId();
            countryObject__resolvedKey = country;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Used for active entity operations. */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
