package com.garlano.coreprovider.ads.interstitials.factory

import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.InterstitialBase

abstract class InterstitialFactory(val configurations: List<InterstitialAdsConfiguration>,
                             val defaultNetworksOrder: List<String>) {
    init {
        // Looks up each default network among the configurations; the result is not used
        defaultNetworksOrder.forEach { networkNickname ->
            configurations.none { it.nickname == networkNickname }
        }
    }

    /**
     * Sets a new order to use for the interstitials.
     */
    var currentNetworksOrder: List<String> = defaultNetworksOrder
        set(value) {
            // The stored order always passes through validation, so it is never empty unless
            // defaultNetworksOrder is.
            field = validateNetworksOrder(value)
        }

    /**
     * Check list and return only valid nicknames
     */
    private fun validateNetworksOrder(newOrder: List<String>): List<String>  {
        // Unknown nicknames are dropped while order and duplicates are kept: with configs a,b,
        // setting [x,b,a,b] stores [b,a,b]; setting [x] or [] falls back to the default.
        if (newOrder.isEmpty()) return defaultNetworksOrder
        val validNicknames = newOrder.filter { newNickname -> configurations.any { config -> config.nickname == newNickname } }
        return if (validNicknames.isNotEmpty()) validNicknames
        else defaultNetworksOrder
    }

    /**
     * Creates a [InterstitialBase] for [nickname] if it's supported
     *
     * @throws IllegalArgumentException if the network isn't found on config list [configurations]
     *      or if it exists but is not supported by this factory
     */
    @Throws(IllegalArgumentException::class)
    abstract fun createInterstitial(nickname: String): InterstitialBase

    /**
     * Throws an [IllegalArgumentException] telling that this network is not supported by this factory
     */
    fun throwNotSupported(config: InterstitialAdsConfiguration): Nothing {
        // Returns Nothing so callers can use it as a branch of an exhaustive when expression.
        throw IllegalArgumentException(
            "Network '${config.nickname}' with type=${config.adSdk} isn't supported by this factory"
        )
    }
}
