/*
 * Helpers on AdType that read a banner's size and map each type to the public CloudXAdFormat.
 */
@file:JvmName("AdTypeKt")

package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.adapter.CloudXAdViewSize
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
internal fun AdType.size(): CloudXAdViewSize {
    // After size() returns normally, the compiler smart-casts the receiver to AdType.Banner. Any
    // non-banner type throws IllegalStateException from error().
    contract {
        returns() implies (this@size is AdType.Banner)
    }
    return when (this) {
        is AdType.Banner -> this.size
        else -> error("size() called on non-Banner AdType: $this")
    }
}

internal fun AdType.toCloudXAdFormat(): CloudXAdFormat {
    return when (this) {
        AdType.Banner.Standard -> CloudXAdFormat.BANNER
        AdType.Banner.MREC -> CloudXAdFormat.MREC
        AdType.Interstitial -> CloudXAdFormat.INTERSTITIAL
        AdType.Rewarded -> CloudXAdFormat.REWARDED
        AdType.Native -> CloudXAdFormat.NATIVE
    }
}
