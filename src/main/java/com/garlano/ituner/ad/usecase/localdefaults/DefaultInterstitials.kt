package com.garlano.ituner.ad.usecase.localdefaults

/**
 * The network order is a read-only List, while configurations are a mutable ArrayList.
 */
data class DefaultInterstitials(
    val defaultNetworksOrder: List<AdProviderConstants.Interstitial>,
    val configurations: ArrayList<AdConfigurationWrapper>
)
