/*
 * Builds app-open ads from a single configuration, whose nickname is also the only entry in the
 * default network order. create looks up the configuration by nickname and picks the ad class from
 * its SDK. ADMOB yields an AdMobAppOpenAd, while HUAWEI and unknown nicknames throw
 * IllegalArgumentException.
 */
package com.garlano.coreprovider.ads.appopen.factory

import com.garlano.coreprovider.ads.appopen.AdMobAppOpenAd
import com.garlano.coreprovider.ads.appopen.AppOpenAdBase
import com.garlano.coreprovider.ads.domain.AdSdkNetwork
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration

class DefaultAppOpenAdsFactory(configuration: SimpleAdsConfiguration) : AppOpenAdsFactory(listOf(configuration), listOf(configuration.nickname)) {
    override fun create(nickname: String): AppOpenAdBase {
        when (val configuration = configurations.firstOrNull { it.nickname == nickname }) {
            null -> throw IllegalArgumentException("Unknown network '$nickname'")
            else -> return when(configuration.adSdk){
                AdSdkNetwork.ADMOB -> AdMobAppOpenAd(configuration)
                AdSdkNetwork.HUAWEI -> throwNotSupported(configuration)
            }
        }
    }
}
