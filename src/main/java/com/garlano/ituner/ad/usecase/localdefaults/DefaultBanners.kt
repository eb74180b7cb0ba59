package com.garlano.ituner.ad.usecase.localdefaults

/**
 * The network order is a read-only List, while configurations are a mutable ArrayList.
 */
data class DefaultBanners(
    val defaultNetworksOrder: List<AdProviderConstants.Banner>,
    val configurations: ArrayList<AdConfigurationWrapper>
)
