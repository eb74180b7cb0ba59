/*
 * Links one station to one list by radioId and listId.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class RadioListDetail implements Serializable {

    public Long id;
    public Long radioId;
    public Long listId;

    public RadioListDetail() {
    }
}
