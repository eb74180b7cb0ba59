/*
 * Mutable holder for a status, optional info text and an optional throwable.
 */
package io.vallelin.locs.xdk.initialize

data class AndroidXDKResult(
    var androidXdkStatus: AndroidXDKStatus,
    var info: String? = null,
    var throwable: Throwable? = null
)
