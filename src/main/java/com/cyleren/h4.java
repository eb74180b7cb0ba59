package com.cyleren;

/**
 * Reads one device property from the source; kind chooses which (0 to 4).
 */
public class h4 {
    public Object source;
    public int kind;

    public h4(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

}
