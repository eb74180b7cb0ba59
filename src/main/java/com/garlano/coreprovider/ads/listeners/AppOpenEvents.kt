package com.garlano.coreprovider.ads.listeners

/**
 * Hears the app-open ad events that AppOpenAdsWrapper reports.
 */
interface AppOpenEvents {
    fun onShowSuccess()
}
