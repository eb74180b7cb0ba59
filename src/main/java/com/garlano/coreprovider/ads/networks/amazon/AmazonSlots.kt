/*
 * Holds the eight string slot identifiers, covering banner, medium-rectangle and interstitial
 * formats with their premium and key-value variants.
 */
package com.garlano.coreprovider.ads.networks.amazon

internal data class AmazonSlots(
    val bannerPremiumSlotId: String,
    val bannerSlotId: String,
    val mrecBannerPremiumSlotId: String,
    val mrecBannerSlotId: String,
    val interstitialSlotId: String,
    val bannerKvpSlotId: String,
    val mrecKvpSlotId: String,
    val interstitialKvpSlotId: String,
)
