package de.pellatec.truth

/** Thrown where GeoTruthManager.instance is read before the location repository is set. */
class NotInitializedException : IllegalStateException("GeoTruth is not initialized")
