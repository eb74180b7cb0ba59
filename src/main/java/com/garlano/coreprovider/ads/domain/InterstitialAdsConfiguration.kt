/*
 * Describes one interstitial ad unit; an optional function supplies its Amazon slot id.
 */
package com.garlano.coreprovider.ads.domain

data class InterstitialAdsConfiguration(val nickname: String, val adSdk: AdNetworkType, val adUnitId: String, val fromRemoteConfig: Boolean, val amazonSlotId: (() -> String?)?)
