package com.garlano.coreprovider.ads.domain

data class BannerAdsConfiguration(val nickname: String, val adSdk: AdNetworkType, val adUnitId: String, val fromRemoteConfig: Boolean, val customSize: CustomSize?,
                                  val amazonSlotGroupId: String?) {
    /**
     * Shorthand for local configs: fromRemoteConfig false and no custom size.
     */
    constructor(nickname: String, adSdk: AdNetworkType, adUnitId: String, amazonSlotGroupId: String?) : this(nickname, adSdk, adUnitId, false, null, amazonSlotGroupId)

    /**
     * The form AdConfigurator's local defaults use: an inline adaptive banner has no custom size;
     * groupName is the Amazon slot group.
     */
    constructor(nickname: String, network: AdNetworkType, unitId: String, groupName: String?,
                useInlineAdaptiveSize: Boolean = true, customSize: CustomSize? = null) :
            this(nickname, network, unitId, false, customSize.takeUnless { useInlineAdaptiveSize }, groupName)
}
