/*
 * Builds a JSON consent object and hands it to the InMobi SDK, once at init and again on each
 * later accept or reject. init stores the AdsConsent that every update reads for the GDPR flag, so
 * it must run before either update call.
 */
package com.garlano.coreprovider.ads.networks.inmobi

import com.garlano.coreprovider.consent.AdsConsent
import com.inmobi.sdk.InMobiSdk
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object InMobiGdprManager {

    private lateinit var adsConsent : AdsConsent

    @JvmStatic
    fun init(adsConsent: AdsConsent) {
        this.adsConsent = adsConsent

        // Outside the consent region counts as accepted; inside it, only an explicit true does, so
        // null or false gives false.
        val userAcceptedAds = !adsConsent.isUserInsideConsentRegion() || adsConsent.gdprUserConsentedToTcfPersonalizedAds() == true
        updateSdkConsent(userAcceptedAds)
    }

    private fun isInGdprRegion(): Boolean {
        return adsConsent.isUserInsideConsentRegion()
    }

    @JvmStatic
    fun updateConsentAccepted() = updateSdkConsent(true)

    @JvmStatic
    fun updateConsentRejected() = updateSdkConsent(false)

    private fun updateSdkConsent(userAcceptedAds: Boolean) {
        val consentObject = JSONObject()
        try {
            // Provide user consent for InMobi.
            if (userAcceptedAds) {
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
            } else {
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false)
            }

            // Provide whether GDPR is applicable or not
            consentObject.put(
                "gdpr",
                if (isInGdprRegion()) "1" else "0"
            )
        } catch (e: JSONException) {
            // A JSON error is only logged; the possibly partial object is still sent below.
            Timber.e(
                "Error while changing consent",
                e
            )
        }
        InMobiSdk.updateGDPRConsent(consentObject)
    }
}
