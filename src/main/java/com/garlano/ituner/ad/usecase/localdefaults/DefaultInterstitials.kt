package com.garlano.ituner.ad.usecase.localdefaults

import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration

/**
 * The networks' nicknames in their default order, and their configurations.
 */
data class DefaultInterstitials(
    val defaultNetworksOrder: List<String>,
    val configurations: List<InterstitialAdsConfiguration>
)
