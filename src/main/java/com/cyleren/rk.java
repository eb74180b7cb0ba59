package com.cyleren;

/**
 * The receiver of one device state (DeviceState), as util.v.t gives it.
 */
public interface rk {
}
