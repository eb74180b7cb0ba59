package io.cloudx.sdk.adapter

/**
 * The user's privacy choices: as read from the consent strings and as the publisher set them.
 * Null where nothing is known.
 */
interface CloudXAdapterPrivacySettings {
    val hasUserConsent: Boolean?
    val isDoNotSell: Boolean?
    val manualHasUserConsent: Boolean?
    val manualIsDoNotSell: Boolean?
}
