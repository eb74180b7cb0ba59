package com.pelmelix.m2sdk.configuration

/**
 * The SDK's configuration, one instance for the process: whether crowd-source sharing is on,
 * whether data is transmitted and whether analytics events are kept. Everything starts off until
 * the SDK turns it on.
 */
class ConfigurationProvider private constructor() {
    @Volatile
    var isCrowdSourceSharingOn: Boolean = false

    @Volatile
    var isTransmitting: Boolean = false

    @Volatile
    var analyticsEnabled: Boolean = false

    companion object {
        private var instance: ConfigurationProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ConfigurationProvider =
            instance ?: ConfigurationProvider().also { instance = it }
    }
}
