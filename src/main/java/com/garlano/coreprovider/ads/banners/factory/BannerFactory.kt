package com.garlano.coreprovider.ads.banners.factory

import com.garlano.coreprovider.ads.banners.BannerBase
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration

/**
 * Holds the ad configurations and the network order the waterfall walks through when loading
 * banners.
 */
abstract class BannerFactory(
    val configurations: List<BannerAdsConfiguration>,
    val defaultNetworksOrder: List<String>
) {

    /**
     * Change the current networks order or go back to default one with an empty list.
     * Nicknames that don't exist in the ad configurations are dropped.
     */
    var currentNetworksOrder = defaultNetworksOrder
        set(value) {
            field = validateNetworksOrder(value)
        }

    private fun validateNetworksOrder(newOrder: List<String>): List<String> {
        // An empty list means go back to the default order.
        if (newOrder.isEmpty()) return defaultNetworksOrder
        val newWaterfallOrdered = newOrder.filter { orderedNickname ->
            configurations.any { it.nickname == orderedNickname }
        }
        // If every nickname was dropped, the default order is used, so the current order is not
        // left empty unless the default is empty.
        return newWaterfallOrdered.ifEmpty { defaultNetworksOrder }
    }

    /**
     * Create a new banner for each request
     */
    @Throws(IllegalArgumentException::class)
    abstract fun createBanner(nickname: String): BannerBase

    init {
        for (defaultOrdered in defaultNetworksOrder) {
            // The result is discarded, so a default nickname without a configuration is not
            // rejected here; it fails later in createBanner.
            configurations.any { it.nickname == defaultOrdered }
        }
    }

    fun throwNotSupported(config: BannerAdsConfiguration): Nothing {
        throw IllegalArgumentException("Network '${config.nickname}' with type=${config.adSdk} isn't supported by this factory")
    }
}
