package com.garlano.mytunerlib.platform

/**
 * The location provider preferred for high accuracy (SharedProviders 16 lower-cases its
 * identifier to LocationManager's "fused").
 */
class DeviceIdentity {
    val identifier: Lazy<Any?> = lazy { "FUSED" }
}
