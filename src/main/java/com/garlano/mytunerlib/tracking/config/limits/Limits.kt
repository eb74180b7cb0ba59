package com.garlano.mytunerlib.tracking.config.limits

/** The tracking limits of the stored session settings (columns 69-86 of the settings row). */
data class Limits(
    @JvmField val cacheEnabled: Boolean,
    @JvmField val maxSize: Long,
    @JvmField val autoClear: Boolean,
    @JvmField val trackInterval: Long,
    @JvmField val updateInterval: Long,
    @JvmField val timeSyncInterval: Long,
    @JvmField val gpsInterval: Long,
    @JvmField val trackTimeout: Long,
    @JvmField val retryAttempts: Long,
    @JvmField val retryTimeout: Long,
    @JvmField val cleanupInterval: Long,
    @JvmField val connectionTimeout: Long,
    @JvmField val shutdownTimeout: Long,
    @JvmField val releaseTimeout: Long,
    @JvmField val maxLogoSize: Long,
    @JvmField val maxProvidersCount: Long,
    @JvmField val maxRecordingsCount: Long,
    @JvmField val version: String?,
) {
    /**
     * The form with every part optional that io.valnetra.c.s builds a fresh session state with;
     * nothing shows other defaults, so a null part is off, 0 or no version.
     */
    constructor(
        cacheEnabled: Boolean?, maxSize: Long?, autoClear: Boolean?, trackInterval: Long?,
        updateInterval: Long?, timeSyncInterval: Long?, gpsInterval: Long?, trackTimeout: Long?,
        retryAttempts: Long?, retryTimeout: Long?, cleanupInterval: Long?, connectionTimeout: Long?,
        shutdownTimeout: Long?, releaseTimeout: Long?, maxLogoSize: Long?, maxProvidersCount: Long?,
        maxRecordingsCount: Long?, version: String?,
    ) : this(
        cacheEnabled ?: false, maxSize ?: 0L, autoClear ?: false, trackInterval ?: 0L,
        updateInterval ?: 0L, timeSyncInterval ?: 0L, gpsInterval ?: 0L, trackTimeout ?: 0L,
        retryAttempts ?: 0L, retryTimeout ?: 0L, cleanupInterval ?: 0L, connectionTimeout ?: 0L,
        shutdownTimeout ?: 0L, releaseTimeout ?: 0L, maxLogoSize ?: 0L, maxProvidersCount ?: 0L,
        maxRecordingsCount ?: 0L, version,
    )
}
