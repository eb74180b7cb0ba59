/*
 * Holds a state's name and owning countryId, as bound and read by GDAOStateDao.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "state".
 */
public final class State implements Serializable {

    public Long id;
    public String name;
    public Long countryId;

    public State() {
    }
}
