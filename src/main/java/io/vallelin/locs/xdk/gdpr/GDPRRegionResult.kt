package io.vallelin.locs.xdk.gdpr

/**
 * Whether the device is in a GDPR region; null with the throwable set when the check failed.
 */
class GDPRRegionResult(val isCurrentlyInGDPRRegion: Boolean?) {
    var throwable: Throwable? = null
}
