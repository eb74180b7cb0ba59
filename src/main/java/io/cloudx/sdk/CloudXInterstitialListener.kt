package io.cloudx.sdk

/**
 * Events of an interstitial.
 */
interface CloudXInterstitialListener : CloudXFullscreenAdListener
