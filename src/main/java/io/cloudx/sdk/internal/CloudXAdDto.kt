/*
 * Holds the CloudXAd properties of an ad as an immutable data class, so copies compare and print
 * by value.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXNativeAd

/**
 * nativeAd and adValues default to null and an empty map, so a caller only passes them when they
 * have values.
 */
internal data class CloudXAdDto(
    override val adFormat: CloudXAdFormat,
    override val adUnitId: String,
    override val placement: String?,

    override val networkName: String,
    override val networkPlacement: String?,
    override val revenue: Double,

    override val nativeAd: CloudXNativeAd? = null,
    override val adValues: Map<String, String> = emptyMap(),
) : CloudXAd
