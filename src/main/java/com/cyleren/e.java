package com.cyleren;

/**
 * Counts the data a job transfers.
 */
public class e {
    public Object dataUsage;

    public e(Object dataUsage) {
        this.dataUsage = dataUsage;
    }

}
