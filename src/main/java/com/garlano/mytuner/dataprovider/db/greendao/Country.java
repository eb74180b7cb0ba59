/*
 * Holds a country's name, slug, code and featured and visible flags as public fields.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class Country implements Serializable {

    public Long id;
    public String name;
    public String slug;
    public String code;
    public Boolean featured;
    public Boolean visible;

    public Country() {
    }
}
