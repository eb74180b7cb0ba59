package com.cyleren;

/**
 * A clock with its role kind.
 */
public class x5 {
    public Object timeSource;
    public int kind;

    public x5(Object timeSource, int kind) {
        this.timeSource = timeSource;
        this.kind = kind;
    }

}
