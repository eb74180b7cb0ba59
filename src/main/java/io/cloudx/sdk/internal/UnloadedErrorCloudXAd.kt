/*
 * Describes an ad that failed to load, with only format, ad unit and placement required.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdFormat

/**
 * The network name defaults to empty and the revenue to zero.
 */
internal data class UnloadedErrorCloudXAd(
    override val adFormat: CloudXAdFormat,
    override val adUnitId: String,
    override val placement: String?,

    override val networkName: String = "",
    override val networkPlacement: String? = null,
    override val revenue: Double = 0.0,

    override val adValues: Map<String, String> = emptyMap(),
) : CloudXAd
