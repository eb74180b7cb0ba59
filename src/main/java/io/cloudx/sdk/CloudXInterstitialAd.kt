/*
 * Interstitial ad type: a fullscreen ad whose events go to CloudXInterstitialListener.
 */
package io.cloudx.sdk

interface CloudXInterstitialAd : CloudXFullscreenAd<CloudXInterstitialListener>
