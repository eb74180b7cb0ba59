package com.cyleren;

/**
 * The device state a receiver of the SDK listens to; util.v.t gives each its receiver.
 */
public enum DeviceState {
    BATTERY_STATE,
    DEVICE_SHUTDOWN,
    POWER_STATE,
    SCREEN_STATE,
    RADIO_STATE,
    WIFI_SCAN
}
