/*
 * Holds one radio_list_detail row as three nullable Longs, radio, radio_list and rank, with plain
 * getters and setters; it has no id field.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "radio_list_detail": a station's rank in a station list.
 */
public class GDAORadioListDetail implements Serializable {
    private Long radio;
    private Long radio_list;
    private Long rank;

    public GDAORadioListDetail() {
    }

    public Long getRadio() {
        return radio;
    }

    public void setRadio(Long radio) {
        this.radio = radio;
    }

    public Long getRadio_list() {
        return radio_list;
    }

    public void setRadio_list(Long radio_list) {
        this.radio_list = radio_list;
    }

    public Long getRank() {
        return rank;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }
}
