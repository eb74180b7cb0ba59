/*
 * Adapts Google Mobile Ads types to the app's domain model and reads mediation details from ad
 * responses. AdValue precision maps either to a text label or to a RevenuePrecision, and AdValue
 * and AdFormat convert to their domain counterparts. The per-format properties pull the adapter
 * source name, instance name and mediation group from responseInfo. AdView and NativeAd read it
 * through safe calls, so their chains yield null before a response exists, while InterstitialAd
 * and AppOpenAd dereference it directly.
 */
@file:JvmName("AdsExtensionsKt")

package com.google.android.gms.ads

import com.garlano.coreprovider.ads.domain.AdFormat as DomainAdFormat
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.RevenuePrecision
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * PrecisionType values are plain Int constants, so the when needs an else branch; a code outside
 * the four known ones becomes the label ELSE.
 */
inline val AdValue.precisionTypeString: String
    get() = when (precisionType) {
        AdValue.PrecisionType.PRECISE -> "PRECISE"
        AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
        AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
        AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
        else -> "ELSE"
    }

/**
 * Unlike the text label, unrecognised precision codes fold into UNKNOWN here.
 */
inline val AdValue.adValuePrecision: RevenuePrecision
    get() = when (precisionType) {
        AdValue.PrecisionType.PRECISE -> RevenuePrecision.PRECISE
        AdValue.PrecisionType.ESTIMATED -> RevenuePrecision.ESTIMATED
        AdValue.PrecisionType.PUBLISHER_PROVIDED -> RevenuePrecision.PUBLISHER_PROVIDED
        AdValue.PrecisionType.UNKNOWN -> RevenuePrecision.UNKNOWN
        else -> RevenuePrecision.UNKNOWN
    }

/**
 * Revenue stays in micros as reported, tagged with ADMOB as the network.
 */
fun AdValue.toDomain() = PaidAdValue(
    valueMicros,
    currencyCode,
    this.adValuePrecision,
    AdNetworkType.ADMOB,
    null,
)

inline val AdView.loadedAdapterSourceName: String?
    get() = responseInfo
        ?.loadedAdapterResponseInfo
        ?.adSourceName

inline val AdView.loadedAdapterSourceInstanceName: String?
    get() = responseInfo
        ?.loadedAdapterResponseInfo
        ?.adSourceInstanceName

/**
 * Bundle.getString returns null when the response carries no mediation_group_name extra.
 */
inline val AdView.mediationGroupName: String?
    get() = responseInfo
        ?.responseExtras
        ?.getString("mediation_group_name")

inline val InterstitialAd.loadedAdapterSourceName: String?
    get() = responseInfo.loadedAdapterResponseInfo?.adSourceName

inline val InterstitialAd.loadedAdapterSourceInstanceName: String?
    get() = responseInfo.loadedAdapterResponseInfo?.adSourceInstanceName

/**
 * responseExtras is read without a safe call here, unlike the AdView and NativeAd variants.
 */
inline val InterstitialAd.mediationGroupName: String?
    get() = responseInfo.responseExtras.getString("mediation_group_name")

inline val AppOpenAd.loadedAdapterSourceName: String?
    get() = responseInfo.loadedAdapterResponseInfo?.adSourceName

inline val AppOpenAd.loadedAdapterSourceInstanceName: String?
    get() = responseInfo.loadedAdapterResponseInfo?.adSourceInstanceName

inline val AppOpenAd.mediationGroupName: String?
    get() = responseInfo.responseExtras.getString("mediation_group_name")

inline val NativeAd.loadedAdapterSourceName: String?
    get() = responseInfo
        ?.loadedAdapterResponseInfo
        ?.adSourceName

inline val NativeAd.loadedAdapterSourceInstanceName: String?
    get() = responseInfo
        ?.loadedAdapterResponseInfo
        ?.adSourceInstanceName

inline val NativeAd.mediationGroupName: String?
    get() = responseInfo
        ?.responseExtras
        ?.getString("mediation_group_name")

/**
 * Only network errors count as retryable; internal and invalid-request errors, like every other
 * code, give false.
 */
inline fun LoadAdError.shouldRetryRequest(): Boolean = when (code) {
    AdRequest.ERROR_CODE_INTERNAL_ERROR,
    AdRequest.ERROR_CODE_INVALID_REQUEST,
    -> false
    AdRequest.ERROR_CODE_NETWORK_ERROR -> true
    else -> false
}

/**
 * The when lists every AdFormat constant without an else, so a constant added to the SDK enum
 * stops this from compiling until it is mapped.
 */
fun AdFormat.toDomain() = when (this) {
    AdFormat.BANNER -> DomainAdFormat.BANNER
    AdFormat.INTERSTITIAL -> DomainAdFormat.INTERSTITIAL
    AdFormat.REWARDED -> DomainAdFormat.REWARDED
    AdFormat.REWARDED_INTERSTITIAL -> DomainAdFormat.REWARDED_INTERSTITIAL
    AdFormat.NATIVE -> DomainAdFormat.NATIVE
    AdFormat.APP_OPEN_AD -> DomainAdFormat.APP_OPEN_AD
}
