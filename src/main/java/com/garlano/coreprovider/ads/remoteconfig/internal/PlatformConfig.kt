/*
 * Groups one platform's floor modifier rules with a floor list for each ad format; rewarded floors
 * default to an empty list.
 */
package com.garlano.coreprovider.ads.remoteconfig.internal

data class PlatformConfig(
    val modifiers: List<FloorModifierRules>,
    val bannerFloors: List<FloorEntry>,
    val mrecFloors: List<FloorEntry>,
    val appOpenFloors: List<FloorEntry>,
    val interstitialFloors: List<FloorEntry>,
    val rewardedFloors: List<FloorEntry> = listOf()
) {
    companion object {
        /**
         * A config with no modifier rules and no floors in any list.
         */
        val EMPTY: PlatformConfig = PlatformConfig(
            modifiers = listOf(),
            bannerFloors = listOf(),
            mrecFloors = listOf(),
            appOpenFloors = listOf(),
            interstitialFloors = listOf()
        )
    }
}
