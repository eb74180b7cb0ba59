package com.mibefen.sdk.engine.listeners

/** Told when a rewarded ad MibeFen watches is displayed. */
interface AHRewardedAdDisplayListener {
    fun onRewardedAdDisplayed(adIncidentInfo: AdIncidentInfo?)
}
