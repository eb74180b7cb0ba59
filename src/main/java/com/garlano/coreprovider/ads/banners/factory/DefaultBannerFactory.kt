/*
 * Builds a banner for a network nickname from its configuration: AdMob configurations produce an
 * AdMobBanner, while Huawei ones and unknown nicknames throw IllegalArgumentException, which
 * BannerWrapper treats as that network failing.
 */
package com.garlano.coreprovider.ads.banners.factory

import com.garlano.coreprovider.ads.banners.AdMobBanner
import com.garlano.coreprovider.ads.banners.BannerBase
import com.garlano.coreprovider.ads.domain.AdSdkNetwork
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration

class DefaultBannerFactory(
    configurations: List<BannerAdsConfiguration>,
    defaultNetworksOrder: List<String>,
    private val enableMibeFen: () -> Boolean,
    private val enableCollapsibleBanners: Boolean
) : BannerFactory(configurations, defaultNetworksOrder) {

    /**
     * enableMibeFen is called on each creation, so every banner reads its current value, while
     * enableCollapsibleBanners is fixed when the factory is built.
     */
    override fun createBanner(nickname: String): BannerBase {
        val config = configurations.firstOrNull { it.nickname == nickname }

        require(config != null) { "Unknown network '$nickname'" }

        return when (config.adSdk) {
            AdSdkNetwork.ADMOB -> AdMobBanner(config, enableMibeFen(), enableCollapsibleBanners)
            AdSdkNetwork.HUAWEI -> throwNotSupported(config)
        }
    }
}
