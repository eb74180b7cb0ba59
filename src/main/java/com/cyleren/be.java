package com.cyleren;

/**
 * Reads one more device property from the source, next to the h4 readers.
 */
public class be {
    public Object source;

    public be(Object source) {
        this.source = source;
    }

}
