package com.garlano.ituner.ad.usecase.localdefaults

import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration

/**
 * The networks' nicknames in their default order, and their configurations.
 */
data class DefaultBanners(
    val defaultNetworksOrder: List<String>,
    val configurations: List<BannerAdsConfiguration>
)
