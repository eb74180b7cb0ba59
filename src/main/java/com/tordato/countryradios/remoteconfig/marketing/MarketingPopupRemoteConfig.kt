/*
 * Wraps the popup list; EMPTY holds no popups and is a static field for Java callers.
 */
package com.tordato.countryradios.remoteconfig.marketing

data class MarketingPopupRemoteConfig(
    val popups: List<MarketingPopupData>
) {
    companion object {
        @JvmField val EMPTY = MarketingPopupRemoteConfig(popups = emptyList())
    }
}
