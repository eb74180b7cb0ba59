/*
 * Checks that a caller's ad unit id names a configured unit of the requested kind, and returns
 * that unit typed for the kind. Each public validator looks the id up in the adUnits map and hands
 * the result to createAdUnitError. Any error it gets back is wrapped in a Failure. A null result
 * means the unit exists and its toAdType equals the expected type, so the cast that follows relies
 * on the one-to-one mapping in toAdType.
 */
package io.cloudx.sdk.internal.config

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.toCloudXError

/**
 * Returns null when the unit passes both checks, otherwise an INVALID_AD_UNIT error whose message
 * helps the caller correct the id.
 */
private fun Config.createAdUnitError(
    adUnitId: String,
    foundAdUnit: Config.AdUnit?,
    expectedAdType: AdType
): CloudXError? {
    // The hint lists only ids of the expected type; with units a (Interstitial) and b (Rewarded),
    // a missing id for Interstitial reports [a], and with none of that type it reports [].
    if (foundAdUnit == null) {
        // Ad unit not found
        val availableAdUnits = adUnits.filterValues { it.toAdType() == expectedAdType }
            .keys.joinToString(", ")
        return CloudXErrorCode.INVALID_AD_UNIT.toCloudXError(
            message = "Ad unit '$adUnitId' not found in SDK configuration. " +
                    "Available ${expectedAdType.name} ad units: [$availableAdUnits]."
        )
    }

    // The actual type is shown by class simple name, falling back to Unknown if toAdType gives
    // null.
    if (foundAdUnit.toAdType() != expectedAdType) {
        // Ad unit exists but is wrong type
        val actualType = foundAdUnit.toAdType()?.javaClass?.simpleName ?: "Unknown"
        return CloudXErrorCode.INVALID_AD_UNIT.toCloudXError(
            message = "Ad unit '$adUnitId' exists but has wrong ad type. " +
                    "Requested: ${expectedAdType.javaClass.simpleName}, Actual: $actualType."
        )
    }

    return null
}

/**
 * The when has no else branch, so the compiler demands a branch for every AdUnit subclass and a
 * new subclass must be mapped here before this compiles.
 */
fun Config.AdUnit.toAdType(): AdType? {
    return when (this) {
        is Config.AdUnit.Banner.MREC -> AdType.Banner.MREC
        is Config.AdUnit.Banner.Standard -> AdType.Banner.Standard
        is Config.AdUnit.Interstitial -> AdType.Interstitial
        is Config.AdUnit.Rewarded -> AdType.Rewarded
        is Config.AdUnit.Native -> AdType.Native
    }
}

// Public functions for each AdType
fun Config.validateBannerAdUnit(adUnitId: String, expectedAdType: AdType): CXResult<Config.AdUnit.Banner> {
    // The caller must pass a banner type (MREC or Standard), because a unit that matches it is
    // cast to Banner.
    val foundAdUnit = adUnits[adUnitId]
    createAdUnitError(adUnitId, foundAdUnit, expectedAdType)?.let { error ->
        return CXResult.Failure(error)
    }
    return CXResult.Success(foundAdUnit as Config.AdUnit.Banner)
}

fun Config.validateInterstitialAdUnit(adUnitId: String): CXResult<Config.AdUnit.Interstitial> {
    val foundAdUnit = adUnits[adUnitId]
    createAdUnitError(adUnitId, foundAdUnit, AdType.Interstitial)?.let { error ->
        return CXResult.Failure(error)
    }
    return CXResult.Success(foundAdUnit as Config.AdUnit.Interstitial)
}

fun Config.validateNativeAdUnit(adUnitId: String): CXResult<Config.AdUnit.Native> {
    val foundAdUnit = adUnits[adUnitId]
    createAdUnitError(adUnitId, foundAdUnit, AdType.Native)?.let { error ->
        return CXResult.Failure(error)
    }
    return CXResult.Success(foundAdUnit as Config.AdUnit.Native)
}

fun Config.validateRewardedAdUnit(adUnitId: String): CXResult<Config.AdUnit.Rewarded> {
    val foundAdUnit = adUnits[adUnitId]
    createAdUnitError(adUnitId, foundAdUnit, AdType.Rewarded)?.let { error ->
        return CXResult.Failure(error)
    }
    return CXResult.Success(foundAdUnit as Config.AdUnit.Rewarded)
}
