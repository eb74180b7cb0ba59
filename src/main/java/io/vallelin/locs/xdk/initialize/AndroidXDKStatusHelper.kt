package io.vallelin.locs.xdk.initialize

/**
 * Tells AndroidXDK's status callbacks why it could not go on (held by no source file,
 * written from AndroidXDK).
 */
internal object AndroidXDKStatusHelper {

    fun notifyLocationPermissionMissing() {
        AndroidXDK.sendAndroidXDKStatus(
            AndroidXDKResult(
                AndroidXDKStatus.LOCATION_PERMISSION_MISSING,
                info = "Location permission is missing: initialize again once it is granted"
            )
        )
    }
}
