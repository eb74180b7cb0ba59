package com.garlano.coreprovider.ads.natives.factory

import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.natives.NativeAdRequest

/**
 * A natív hirdetések létrehozására szolgáló absztrakt gyárosztály
 *
 * @property configurations A hirdetési hálózatok konfigurációi
 * @property defaultNetworksOrder A kezdeti sorrend
 * @property currentNetworksOrder A hirdetési hálózatok aktuális sorrendje; beállításkor
 * csak az ismert hálózatok maradnak meg, üres eredmény esetén a kezdeti sorrend lesz érvényes
 */
abstract class NativeAdsFactory(
    val configurations: List<SimpleAdsConfiguration>,
    val defaultNetworksOrder: List<String>
) {
    init {
        // checks each default network against the configurations; the result is not used
        defaultNetworksOrder.forEach { order -> configurations.any { config -> config.nickname == order } }
    }

    /**
     * The initial value is taken as is and is not filtered against the configurations; only
     * assigned values pass through validation.
     */
    var currentNetworksOrder: List<String> = defaultNetworksOrder
        set(value) {
            field = validateNetworksOrder(value)
        }

    private fun validateNetworksOrder(newOrder: List<String>): List<String> {
        // An empty list resets to the default order instead of leaving no networks.
        if (newOrder.isEmpty()) {
            return defaultNetworksOrder
        }

        // Unknown nicknames are dropped while order and duplicates are kept, e.g. ["a","x","a"]
        // with only "a" configured gives ["a","a"].
        val st = newOrder.filter { order ->
            this.configurations.any { it.nickname == order }
        }

        // If nothing survives filtering, fall back to the default order.
        return st.ifEmpty {
            defaultNetworksOrder
        }
    }

    @Throws(IllegalArgumentException::class)
    abstract fun createNative(nickname: String): NativeAdRequest

    fun throwNotSupported(configuration: SimpleAdsConfiguration): Nothing {
        throw IllegalArgumentException(
            "Network '${configuration.nickname}' with type=${configuration.adSdk}" +
                    " isn't supported by this factory"
        )
    }

}
