package com.garlano.coreprovider.ads.domain

data class BannerAdsConfiguration(val nickname: String, val adSdk: AdNetwork2, val adUnitId: String, val fromRemoteConfig: Boolean, val customSize: CustomSize?,
                                  val amazonSlotGroupId: String?) {
    /**
     * Shorthand for local configs: fromRemoteConfig false and no custom size.
     */
    constructor(nickname: String, adSdk: AdNetwork2, adUnitId: String, amazonSlotGroupId: String?) : this(nickname, adSdk, adUnitId, false, null, amazonSlotGroupId)}
