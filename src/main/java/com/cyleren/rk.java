package com.cyleren;

/**
 * The receiver of one device state (ng), as util.v.t gives it.
 */
public interface rk {
}
