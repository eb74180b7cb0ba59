package io.cloudx.sdk.adapter

/** Passes the user's privacy choices on to a network's SDK. */
interface CloudXAdapterPrivacyHandler {
    fun updatePrivacySettings(params: CloudXAdapterPrivacyParams)
}
