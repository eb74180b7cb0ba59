/*
 * Holds one user-selected entry as type, subtype, timestamp and order fields; getN_ord and
 * setN_ord read and write nOrd under the n_ord name.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "user_selected_entities".
 */
public final class GDAOUserSelectedEntity implements Serializable {

    public Long id;
    public Integer type;
    public Integer subtype;
    public Long timestamp;
    public Integer nOrd;

    public GDAOUserSelectedEntity() {
    }

    public Integer getN_ord() {
        return nOrd;
    }

    public void setN_ord(Integer nOrd) {
        this.nOrd = nOrd;
    }
}
