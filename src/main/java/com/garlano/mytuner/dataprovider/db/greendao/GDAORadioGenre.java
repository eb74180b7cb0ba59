/*
 * Holds one radios_genres row as two nullable Longs, radio and genre, with plain accessors and no
 * id field of its own.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "radios_genres": a station's genre.
 */
public class GDAORadioGenre implements Serializable {
    private Long radio;
    private Long genre;

    public GDAORadioGenre() {
    }

    public Long getRadio() {
        return radio;
    }

    public void setRadio(Long radio) {
        this.radio = radio;
    }

    public Long getGenre() {
        return genre;
    }

    public void setGenre(Long genre) {
        this.genre = genre;
    }
}
