/*
 * Carries the user's privacy choices that are passed on to the network's SDK.
 */
package io.cloudx.sdk.adapter

/** Parameters for [CloudXAdapterPrivacyHandler.updatePrivacySettings]. */
interface CloudXAdapterPrivacyParams : CloudXAdapterParams {
    val settings: CloudXAdapterPrivacySettings
}
