package io.cloudx.sdk.adapter

/** Passes the user's privacy choices on to a network's SDK. */
abstract class CloudXAdapterPrivacyHandler {
    abstract fun updatePrivacySettings(params: CloudXAdapterPrivacyParams)
}
