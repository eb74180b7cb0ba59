package com.cyleren;

/**
 * Holds the VIDEO job's results store and their reader.
 */
public class y {
    public Object holder;
    public Object reader;

    public y(Object holder, Object reader) {
        this.holder = holder;
        this.reader = reader;
    }

}
