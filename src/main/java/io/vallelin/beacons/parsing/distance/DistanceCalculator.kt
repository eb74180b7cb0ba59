package io.vallelin.beacons.parsing.distance

/**
 * What DistanceModel builds for a device (held by no source file, written from it): nothing
 * in the build asks it for a distance yet, so it declares no member.
 */
interface DistanceCalculator
