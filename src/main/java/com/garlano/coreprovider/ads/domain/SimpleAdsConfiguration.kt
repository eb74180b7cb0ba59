package com.garlano.coreprovider.ads.domain

/**
 * Configuration without an Amazon slot: nickname, ad unit, origin and the SDK that serves it.
 */
data class SimpleAdsConfiguration(val nickname: String, val adUnitId: String, val fromRemoteConfig: Boolean,
                                  val adSdk: AdSdkNetwork = AdSdkNetwork.ADMOB)
