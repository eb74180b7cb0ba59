/*
 * Registers the app with the Amazon ad SDK, sets up its banner slot groups and stores the
 * interstitial slot id for later reads. init returns early on an empty app id; otherwise it
 * configures the SDK, then calls initBannerSlotGroups and initInterstitialSlot in that order.
 * updateLegacyConsent checks that the SDK reports itself initialized, so it has an effect only
 * after init has completed.
 */
package com.garlano.coreprovider.ads.networks.amazon

import android.app.Application

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdSize
import com.garlano.coreprovider.consent.AdsConsent

object AmazonAdsInitializer {

    const val SLOT_GROUP_BANNER = "Tordato_SlotGroup_Banners"
    const val SLOT_GROUP_BANNER_PREMIUM = "Tordato_SlotGroup_Banners_Premium"
    /**
     * Stays empty until init runs with a non-empty app id, and only initInterstitialSlot writes
     * it.
     */
    var SLOT_ID_INTERSTITIAL: String = ""
        private set

    /**
     * Adds one DTBAdSize per SlotInfo, in list order, so an empty list gives a group with no
     * slots.
     */
    private fun createSlotGroup(slotGroupName: String, slotInfos: List<SlotInfo>): AdRegistration.SlotGroup {
        val slotGroup = AdRegistration.SlotGroup(slotGroupName)
        slotInfos.forEach {
            val dtbAdSize = DTBAdSize(it.width, it.height, it.slotId)
            slotGroup.addSlot(dtbAdSize)
        }
        return slotGroup
    }

    private fun initBannerSlotGroups(slotIdPremium: String, slotIdBanners: String) {
        // Add a slot group for banners
        if (slotIdPremium.isNotEmpty()) {
            // Each id is checked on its own, so either group can be registered without the other.
            // Both use a 320 by 50 size, and the premium id goes into SLOT_GROUP_BANNER_PREMIUM.
            val slotBanners =
                createSlotGroup(
                    SLOT_GROUP_BANNER_PREMIUM,
                    listOf(SlotInfo(320, 50, slotIdPremium))
                )
            AdRegistration.addSlotGroup(slotBanners)
        }
        if (slotIdBanners.isNotEmpty()) {
            val slotBannersPremium =
                createSlotGroup(SLOT_GROUP_BANNER, listOf(SlotInfo(320, 50, slotIdBanners)))
            AdRegistration.addSlotGroup(slotBannersPremium)
        }
    }

    private fun initInterstitialSlot(slotId: String) {
        // Don't add any slot group, simply ignore that
        SLOT_ID_INTERSTITIAL = slotId
    }

    fun init(
        application: Application,
        adsConsent: AdsConsent,
        appId: String,
        bannerPremiumSlotId: String,
        bannerSlotId: String,
        interstitialSlotId: String
    ) {
        // An empty app id skips all setup, which leaves both slot groups unregistered and
        // SLOT_ID_INTERSTITIAL empty.
        if (appId.isEmpty()) {
            return
        }
        AdRegistration.enableLogging(false)
        AdRegistration.enableTesting(false)
        AdRegistration.getInstance(appId, application)
        AdRegistration.useGeoLocation(true)
        // When using AdMob mediation, use the following line to notify the Amazon SDK that it is serving
        // ads for AdMob mediation. Setting this is not required for integration with other networks.
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.ADMOB))
        // The Google CMP flavor is set only for users inside the consent region; for everyone else
        // the call is skipped.
        if (adsConsent.isUserInsideConsentRegion()) {
            AdRegistration.setCMPFlavor(AdRegistration.CMPFlavor.GOOGLE_CMP)
        }
        initBannerSlotGroups(bannerPremiumSlotId, bannerSlotId)
        initInterstitialSlot(interstitialSlotId)
    }

    fun updateGdprConsent() {

    }

    fun updateLegacyConsent(insideGdpr: Boolean, isConsentGiven: Boolean) {
        // Nothing is sent outside GDPR or before the SDK is initialized. Inside GDPR the boolean
        // maps to an explicit yes or an explicit no.
        if (AdRegistration.isInitialized() && insideGdpr) {
            val status = if (isConsentGiven) {
                AdRegistration.ConsentStatus.EXPLICIT_YES
            } else {
                AdRegistration.ConsentStatus.EXPLICIT_NO
            }
            AdRegistration.setConsentStatus(status)
        }
    }

    data class SlotInfo(val width: Int, val height: Int, val slotId: String)
}
