/*
 * Keeps a list of ad network configurations and an ordered list of network nicknames used to
 * create app-open ads. Subclasses decide how a nickname becomes an ad. Every assignment to
 * currentNetworksOrder is validated: nicknames without a matching configuration are dropped, and
 * the default order is used if nothing is left.
 */
package com.garlano.coreprovider.ads.appopen.factory

import com.garlano.coreprovider.ads.appopen.AppOpenAdBase
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration

abstract class AppOpenAdsFactory(
    val configurations: List<SimpleAdsConfiguration>,
    val defaultNetworksOrder: List<String>
) {
    var currentNetworksOrder: List<String> = defaultNetworksOrder
        set(value) {
            field = validateNetworksOrder(value)
        }

    init {
        assert(defaultNetworksOrder.all { nickname ->
            configurations.isNotEmpty() && configurations.any { it.nickname == nickname }
        })
    }

    /**
     * For example, ["a","x"] with only "a" configured becomes ["a"]. Both ["x"] and an empty list
     * yield defaultNetworksOrder.
     */
    private fun validateNetworksOrder(newOrder: List<String>): List<String> {
        if(newOrder.isEmpty()){
            return defaultNetworksOrder
        }

        return newOrder.filter { nickname ->
            configurations.isNotEmpty() && configurations.any { it.nickname == nickname }
        }.ifEmpty { defaultNetworksOrder }
    }

    @Throws(IllegalArgumentException::class)
    abstract fun create(nickname: String): AppOpenAdBase

    fun throwNotSupported(configuration: SimpleAdsConfiguration): Nothing
        = throw IllegalArgumentException("Network '${configuration.nickname}' with type=${configuration.adSdk} isn't supported by this factory")
}
