package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "stream".
 */
public final class Stream implements Serializable {

    /**
     * paramsJson is kept as raw text, and GDAOStreamDao binds it as a string at index 6.
     */
    public Long id;
    public String url;
    public Long rank;
    public Long quality;
    public Long radioId;
    public String paramsJson;

    public Stream() {
    }
}
