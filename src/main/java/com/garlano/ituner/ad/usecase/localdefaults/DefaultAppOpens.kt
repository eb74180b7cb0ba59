/*
 * Holds a regular and a fast ad-space configuration, plus a flag saying whether fast mode is
 * enabled.
 */
package com.garlano.ituner.ad.usecase.localdefaults

import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration

data class DefaultAppOpens(
    val regularAdSpace: SimpleAdsConfiguration,
    val fastAdSpace: SimpleAdsConfiguration,
    val isFastModeEnabled: Boolean
)
