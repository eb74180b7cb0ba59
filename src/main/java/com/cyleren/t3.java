package com.cyleren;

/**
 * Tracks the throughput of the running test.
 */
public class t3 {
    public Object dataUsage;

    public t3(Object dataUsage) {
        this.dataUsage = dataUsage;
    }

}
