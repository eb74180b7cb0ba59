package com.garlano.ituner.ad.usecase.localdefaults

import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration

/**
 * The networks' nicknames in their default order, and their configurations.
 */
data class DefaultNativeAds(
    val defaultNetworksOrder: List<String>,
    val configurations: List<SimpleAdsConfiguration>
)
