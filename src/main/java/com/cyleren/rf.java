package com.cyleren;

/**
 * Collects the device status (power, screen, storage) for the jobs.
 */
public class rf {
    public Object power;
    public Object permissions;
    public Object source;

    public rf(Object power, Object permissions, Object source) {
        this.power = power;
        this.permissions = permissions;
        this.source = source;
    }

}
