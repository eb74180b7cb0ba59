package com.cyleren;

/**
 * The subscription and SIM state reader over the source.
 */
public class dd {
    public Object source;

    public dd(Object source) {
        this.source = source;
    }

}
