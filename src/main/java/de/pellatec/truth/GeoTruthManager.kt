package de.pellatec.truth

/** Holds the location repository once it is set up; null until then. */
object GeoTruthManager {
    @JvmField
    @Volatile
    var instance: LocationRepository? = null
}
