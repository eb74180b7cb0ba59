package io.vallelin.locs.xdk.initialize

/**
 * Why AndroidXDK reports to its status callbacks.
 */
enum class AndroidXDKStatus {
    LOCATION_PERMISSION_MISSING
}
