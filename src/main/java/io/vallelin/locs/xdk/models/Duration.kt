package io.vallelin.locs.xdk.models

/**
 * AndroidXDK names the amount-and-unit pair under this package; the app's sources hold it in
 * beacons.models (absent here under this name): one type under both names.
 */
typealias Duration = io.vallelin.beacons.models.Duration
