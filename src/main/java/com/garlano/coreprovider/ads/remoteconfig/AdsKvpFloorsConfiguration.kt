/*
 * Holds remotely configured ad floor settings per platform; when no iOS config is given, it falls
 * back to PlatformConfig.EMPTY.
 */
package com.garlano.coreprovider.ads.remoteconfig

import com.garlano.coreprovider.ads.remoteconfig.internal.PlatformConfig

data class AdsKvpFloorsConfiguration(
    val version: Int,
    val admobKvpRequestKey: String,
    val android: PlatformConfig,
    val ios: PlatformConfig = PlatformConfig.EMPTY,
    val countryTimeoutSeconds: Int,
    val resetFloorRules: ArrayList<Any>
)
