/*
 * Holds one city name linked to a station by radioId.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class RadioCity implements Serializable {

    public Long id;
    public Long radioId;
    public String cityName;

    public RadioCity() {
    }
}
