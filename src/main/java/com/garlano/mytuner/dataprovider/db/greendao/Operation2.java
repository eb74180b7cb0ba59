/*
 * Holds a named operation's status, attempt count and timestamp; it has no id field.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class Operation2 implements Serializable {

    public String name;
    public Integer status;
    public Integer attempts;
    public Long timestamp;

    public Operation2() {
    }
}
