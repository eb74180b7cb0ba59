package io.vallelin.beacons.parsing.distance

/**
 * A device's distance curve by its three fitted coefficients, as DistanceModel makes it (held
 * by no source file, written from it).
 */
class CurveFittedDistanceCalculator(
    val coefficient1: Double,
    val coefficient2: Double,
    val coefficient3: Double
) : DistanceCalculator
