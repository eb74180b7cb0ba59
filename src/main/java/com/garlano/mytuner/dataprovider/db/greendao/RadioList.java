/*
 * Holds a named list of stations with its sortOrder.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class RadioList implements Serializable {

    public Long id;
    public String name;
    public Integer sortOrder;

    public RadioList() {
    }
}
