package com.garlano.coreprovider.ads.error

/**
 * Why an ad load failed, whatever the network.
 */
enum class BaseLoadError {
    EXCEPTION_BEFORE_LOAD,
    INTERNAL_ERROR,
    INVALID_REQUEST,
    NETWORK_ERROR,
    NO_FILL,
    UNKNOWN
}
