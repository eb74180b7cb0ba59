package io.vallelin.locs.xdk.initialize

/**
 * Hears the statuses AndroidXDK sends, e.g. that location permission is missing.
 */
interface AndroidXDKStatusCallback {
    fun onResult(androidXDKResult: AndroidXDKResult)
}
