package com.garlano.coreprovider.ads.appopen

import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration

data class AppOpenFastParameters(
    val isFastModeEnabled: Boolean,
    val networkType: AdNetworkType = AdNetworkType.ADMOB,
    val adUnit: String,
    val nickname: String,
) {
    /**
     * The nickname gets a suffix, so "main" becomes "main_fast". The result is marked as coming
     * from the remote config (USE_FAST_APP_OPENS).
     */
    fun toAdParams(): SimpleAdsConfiguration {
        return SimpleAdsConfiguration(
            nickname = nickname + "_fast",
            adUnitId = adUnit,
            fromRemoteConfig = true
        )
    }

    companion object {
        public val DEFAULT = AppOpenFastParameters(
            isFastModeEnabled = false,
            adUnit = "",
            nickname = "",
        )
    }
}
