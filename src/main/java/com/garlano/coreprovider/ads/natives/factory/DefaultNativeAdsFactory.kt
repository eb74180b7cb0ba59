/*
 * Picks a configuration by nickname from the list held by the base factory and turns it into a
 * native ad request for that configuration's SDK. AdMob configurations yield an
 * AdMobNativeAdRequest, while Huawei ones are rejected through throwNotSupported.
 */
package com.garlano.coreprovider.ads.natives.factory

import com.garlano.coreprovider.ads.domain.AdSdkNetwork
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.natives.NativeAdRequest
import com.garlano.coreprovider.ads.natives.admob.AdMobNativeAdRequest

/**
 * A [NativeAdsFactory] alapértelmezett implementációja: a becenév alapján
 * megkeresett konfigurációhoz hoz létre natív hirdetés-kérést.
 *
 * @throws IllegalArgumentException ismeretlen vagy nem támogatott hálózat esetén
 */
class DefaultNativeAdsFactory(
    configurations: List<SimpleAdsConfiguration>,
    defaultNetworksOrder: List<String>,
    private val enableMibeFen: () -> Boolean
) : NativeAdsFactory(configurations, defaultNetworksOrder) {

    override fun createNative(nickname: String): NativeAdRequest {
        // The first matching nickname wins, so later duplicates are ignored; no match throws.
        val configuration = configurations.firstOrNull { it.nickname == nickname }
            ?: throw IllegalArgumentException("Unknown network '$nickname'")

        return when (configuration.adSdk) {
            // enableMibeFen is invoked per request, so each request gets its value at creation
            // time.
            AdSdkNetwork.ADMOB -> AdMobNativeAdRequest(
                configuration,
                enableMibeFen()
            )
            AdSdkNetwork.HUAWEI -> throwNotSupported(configuration)
        }
    }

}
