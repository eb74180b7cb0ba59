package io.cloudx.sdk.internal.renderer.vast

/**
 * One verification from a VAST `<AdVerifications>`: the script URL ([jsResourceUrl]), its
 * verification parameters ([verificationParameters]), and its [vendor] identity.
 */
data class VastVerification(
    val vendor: String?,
    val jsResourceUrl: String,
    val verificationParameters: String?,
)
