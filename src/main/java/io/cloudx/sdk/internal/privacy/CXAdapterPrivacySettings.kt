package io.cloudx.sdk.internal.privacy

import io.cloudx.sdk.adapter.CloudXAdapterPrivacySettings

/** Default implementation of [CloudXAdapterPrivacySettings]. */
internal data class CXAdapterPrivacySettings(
    override val hasUserConsent: Boolean?,
    override val isDoNotSell: Boolean?,
    override val manualHasUserConsent: Boolean?,
    override val manualIsDoNotSell: Boolean?,
) : CloudXAdapterPrivacySettings
