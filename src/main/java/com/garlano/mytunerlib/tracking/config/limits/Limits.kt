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
)
