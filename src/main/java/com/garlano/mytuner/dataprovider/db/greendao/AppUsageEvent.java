/*
 * Holds one named usage record as a name, a value and an isStart flag.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class AppUsageEvent implements Serializable {

    public Long id;
    public String name;
    public String value;
    public Boolean isStart;

    public AppUsageEvent() {
    }
}
