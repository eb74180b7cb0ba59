/*
 * Holds the publisher's settings, built through the nested Builder: the caller creates a Builder
 * with the key, chains the with* setters, then calls build, which copies each builder field once
 * into this object's read-only properties. Changing the builder afterwards does not reach a
 * configuration already built.
 */
package com.mibefen.sdk.configuration

/** The publisher's settings for MibeFen.initialize: the SDK key and what the builder set. */
class AHSdkConfiguration private constructor(builder: Builder) {
    val apiKey: String = builder.apiKey
    private val debugConfig: AHSdkDebug? = builder.debugConfig
    private val muteAd: Boolean = builder.muteAd
    val interstitialAdTimeLimit: Int? = builder.interstitialAdTimeLimit

    fun getDebugConfig(): AHSdkDebug? = debugConfig

    fun shouldMuteAds(): Boolean = muteAd

    class Builder(internal val apiKey: String) {
        internal var debugConfig: AHSdkDebug? = null
        internal var muteAd = false
        /**
         * Stays null unless withInterstitialAdTimeLimit is called, and muteAd stays false unless
         * set; build copies both unchecked.
         */
        internal var interstitialAdTimeLimit: Int? = null

        fun withDebugConfig(debugConfig: AHSdkDebug): Builder = apply { this.debugConfig = debugConfig }

        fun withMuteAd(muteAd: Boolean): Builder = apply { this.muteAd = muteAd }

        /** Seconds an interstitial may stay on screen. */
        fun withInterstitialAdTimeLimit(seconds: Int): Builder = apply { interstitialAdTimeLimit = seconds }

        fun build(): AHSdkConfiguration = AHSdkConfiguration(this)
    }
}
