package com.garlano.coreprovider.ads.interstitials.factory

import com.garlano.coreprovider.ads.domain.AdSdkNetwork
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.AdMobInterstitial
import com.garlano.coreprovider.ads.interstitials.InterstitialBase

/**
 * Builds interstitials only from the given configurations; enableMibeFen is a function so its
 * value is read each time an AdMob interstitial is created, not once at construction.
 */
class DefaultInterstitialFactory(configurations: List<InterstitialAdsConfiguration>,
                                 defaultNetworksOrder: List<String>,
                                 private val enableMibeFen: () -> Boolean) : InterstitialFactory(configurations, defaultNetworksOrder) {
    override fun createInterstitial(nickname: String): InterstitialBase {
        // The first configuration with a matching nickname wins, so duplicate nicknames resolve to
        // the earliest entry.
        val foundConfig = configurations.find { it.nickname == nickname }
            ?: throw IllegalArgumentException("Unknown network '$nickname'")

        // Exhaustive over AdSdkNetwork, so adding a network fails compilation until it is handled
        // here.
        return when (foundConfig.adSdk) {
            AdSdkNetwork.ADMOB -> AdMobInterstitial(foundConfig, enableMibeFen())

            // Not supported SDKs
            AdSdkNetwork.HUAWEI -> throwNotSupported(foundConfig)
        }
    }
}
