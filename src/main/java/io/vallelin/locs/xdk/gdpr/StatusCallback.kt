package io.vallelin.locs.xdk.gdpr

/**
 * Hears how a GDPR opt-in or opt-out request ended.
 */
interface StatusCallback {
    fun onResultStatus(requestResult: RequestResult)
}
