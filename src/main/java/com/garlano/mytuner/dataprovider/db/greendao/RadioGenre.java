/*
 * Links one station to one genre by their two ids.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class RadioGenre implements Serializable {

    public Long radioId;
    public Long genreId;

    public RadioGenre() {
    }
}
