package com.garlano.ituner.ad.usecase.localdefaults

/**
 * Unlike banners and interstitials, the network order here is a mutable ArrayList.
 */
data class DefaultNativeAds(
    val defaultNetworksOrder: ArrayList<AdProviderConstants.Native>,
    val configurations: ArrayList<AdConfigurationWrapper>
)
