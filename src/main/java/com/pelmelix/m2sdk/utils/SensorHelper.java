/*
 * Reports whether the device has a pressure sensor by asking SensorManager for its default
 * TYPE_PRESSURE sensor.
 */
package com.pelmelix.m2sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public abstract class SensorHelper {
    public static final boolean hasPressureSensor(Context context) {
        return ((SensorManager) context.getSystemService("sensor")).getDefaultSensor(Sensor.TYPE_PRESSURE) != null;
    }
}
