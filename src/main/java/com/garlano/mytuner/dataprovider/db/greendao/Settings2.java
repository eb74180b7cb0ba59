/*
 * Holds one setting as a string key and value.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class Settings2 implements Serializable {

    public String key;
    public String value;

    public Settings2() {
    }
}
