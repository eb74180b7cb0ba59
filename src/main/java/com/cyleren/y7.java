/*
 * Keeps a sensor manager and a time source in public, non-final fields; it defines no methods.
 */
package com.cyleren;

/**
 * Reads the device sensors.
 */
public class y7 {
    public Object sensorManager;
    public Object timeSource;

    public y7(Object sensorManager, Object timeSource) {
        this.sensorManager = sensorManager;
        this.timeSource = timeSource;
    }

}
