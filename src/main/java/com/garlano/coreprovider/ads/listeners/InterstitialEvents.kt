package com.garlano.coreprovider.ads.listeners

/**
 * What an interstitial wrapper tells the app about its ads: a load started, an ad was displayed,
 * an ad failed to show.
 */
interface InterstitialEvents {
    fun onLoadStart()
    fun onDisplayed()
    fun onShowFailed()
}
