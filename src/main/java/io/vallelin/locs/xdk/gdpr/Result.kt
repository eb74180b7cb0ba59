package io.vallelin.locs.xdk.gdpr

/**
 * How a GDPR opt-in or opt-out request ended: sent, refused by the server, or failed with an error.
 */
enum class Result {
    SUCCESS,
    FAILED,
    ERROR
}
