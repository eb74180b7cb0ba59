package com.garlano.coreprovider.ads.domain

/**
 * The ad format a paid event came from.
 */
enum class PaidAdType {
    APP_OPEN,
    BANNER,
    INTERSTITIAL,
    NATIVE
}
