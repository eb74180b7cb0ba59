package io.cloudx.sdk.internal.ilrd.model

import io.cloudx.sdk.internal.AdType

/**
 * Provider-neutral revenue record. Fields other than timestamp and platform are null when the
 * provider omits them. rawAdFormat is kept even when adFormat is null.
 */
data class IlrdProviderEvent(
    val timestamp: Long,
    val platform: String,           // e.g. AppLovin, LevelPlay
    val revenue: Double?,            // e.g. 1.25
    val precision: String?,          // e.g. exact, estimated
    val countryCode: String?,        // e.g. US
    val networkName: String?,        // e.g. Google AdMob, AdColony
    val adUnitId: String?,
    val thirdPartyAdPlacementId: String?,
    val rawAdFormat: String?,        // e.g. "REWARDED",
    // AppLovin: ad_format -> "adFormat": "INTER",
    val adFormat: AdType?,           // supported by ILRD callback
    val creativeId: String?,         // e.g. dsp_creative_id
    val networkPlacement: String?,   // GAM ad unit / network's unit ID
    val userSegment: String?,
    val id: String?,                 // external impression ID (e.g. from provider)
)
