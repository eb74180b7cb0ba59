package com.mibefen.sdk.engine

enum class InitializationFailureReason(private val readable: String) {
    /** The config server refused the key (403): the SDK is inactive or past its quota. */
    SDK_INACTIVE("The SDK is inactive for this key or arrived at its impressions quota"),

    /** The config could not be downloaded or read. */
    CONFIG_UNAVAILABLE("The SDK configuration could not be downloaded");

    fun getReadableHumanReason(): String = readable
}
