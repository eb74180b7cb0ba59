package com.cyleren;

/**
 * Formats the dates the CORE job stores.
 */
public class ue {
    public Object timeFormat;

    public ue(Object timeFormat) {
        this.timeFormat = timeFormat;
    }

}
