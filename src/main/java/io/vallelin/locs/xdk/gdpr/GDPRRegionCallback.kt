package io.vallelin.locs.xdk.gdpr

/**
 * Hears whether the device is in a GDPR region now.
 */
interface GDPRRegionCallback {
    fun onResult(gdprRegionResult: GDPRRegionResult)
}
