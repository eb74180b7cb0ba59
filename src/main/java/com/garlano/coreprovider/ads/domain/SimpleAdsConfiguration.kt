package com.garlano.coreprovider.ads.domain

/**
 * Configuration without a network or Amazon slot: only nickname, ad unit and origin.
 */
data class SimpleAdsConfiguration(val nickname: String, val adUnitId: String, val fromRemoteConfig: Boolean)
