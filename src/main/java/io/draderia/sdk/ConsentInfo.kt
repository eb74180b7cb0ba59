package io.draderia.sdk

/**
 * The consent strings the SDK reads from the app's CMP, written from its caller
 * ConsentInfoProvider: the IAB TC string and the US privacy string, each null when blank.
 */
data class ConsentInfo(
    val tcString: String?,
    val usPrivacyString: String?,
)
