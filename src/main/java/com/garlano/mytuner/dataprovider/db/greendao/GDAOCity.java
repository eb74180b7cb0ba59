/*
 * Holds one city row with its name, coordinates and numeric state and country values. All fields
 * are boxed so that a NULL column maps to null. GDAOCityDao fills and reads the object only
 * through these getters and setters.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "city": a city with its position, state and country.
 */
public class GDAOCity implements Serializable {
    /**
     * Every field is a boxed type. GDAOCityDao.r sets a field to null for a NULL column, and c and
     * d leave the column NULL when the field is null.
     */
    private Long id;
    private String name;
    private Double latitude;
    private Double longitude;
    /**
     * state and country hold plain Long numbers, not GDAOCountry or other entity objects.
     */
    private Long state;
    private Long country;

    public GDAOCity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getState() {
        return state;
    }

    public void setState(Long state) {
        this.state = state;
    }

    public Long getCountry() {
        return country;
    }

    public void setCountry(Long country) {
        this.country = country;
    }
}
