/*
 * Holds one country row: name, code, flag URL and two Boolean settings. All fields are boxed so
 * that NULL columns map to null. GDAOCountryDao moves data in and out only through these
 * accessors, and it stores the Booleans as 1 or 0.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "country": a country of the catalogue; use_states tells whether its stations are listed by state.
 */
public class GDAOCountry implements Serializable {
    /**
     * Boxed types let each field be null. The DAO skips binding null fields and sets fields to
     * null for NULL columns.
     */
    private Long id;
    private String name;
    private String code;
    private String flag_url;
    /**
     * use_states and show_in_list are three-state: null, true or false. Callers must handle null
     * before unboxing.
     */
    private Boolean use_states;
    private Boolean show_in_list;

    public GDAOCountry() {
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag_url() {
        return flag_url;
    }

    public void setFlag_url(String flag_url) {
        this.flag_url = flag_url;
    }

    public Boolean getUse_states() {
        return use_states;
    }

    public void setUse_states(Boolean use_states) {
        this.use_states = use_states;
    }

    public Boolean getShow_in_list() {
        return show_in_list;
    }

    public void setShow_in_list(Boolean show_in_list) {
        this.show_in_list = show_in_list;
    }
}
