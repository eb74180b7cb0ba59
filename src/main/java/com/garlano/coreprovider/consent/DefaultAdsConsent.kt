/*
 * Implements AdsConsent on the Google consent SDK's ConsentInformation. Construction starts an
 * asynchronous consent info update for the publisher id; success sets the flag that
 * hasObtainedRemoteConsentInfo reports, while failure is only logged and leaves it false. Status
 * reads and writes go straight to ConsentInformation: UNKNOWN means the popup should show, and
 * accept or reject stores PERSONALIZED or NON_PERSONALIZED.
 */
package com.garlano.coreprovider.consent

import android.content.Context
import com.garlano.coreprovider.test.AdMobTestDevices
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.consent.DebugGeography
import timber.log.Timber

class DefaultAdsConsent(context: Context, publisherId: String) : AdsConsent(context) {

    /**
     * Written by the update listener and read by hasObtainedRemoteConsentInfo; Volatile makes the
     * write visible across threads.
     */
    @Volatile
    private var fetchedRemoteConsent = false

    private val information: ConsentInformation = ConsentInformation.getInstance(context)

    init {
        requestAdmobUpdate(publisherId)
    }

    private fun requestAdmobUpdate(publisherId: String) {
        information.requestConsentInfoUpdate(arrayOf(publisherId), object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(status: ConsentStatus) {
                Timber.d("Updated ConsentInfo")
                fetchedRemoteConsent = true
            }

            override fun onFailedToUpdateConsentInfo(reason: String) {
                Timber.e("Failed to update ConsentInfo: $reason")
            }
        })
    }

    override fun hasObtainedRemoteConsentInfo(): Boolean = fetchedRemoteConsent

    override fun isUserInsideEea(): Boolean {
        // If the SDK throws, the user is treated as inside the EEA.
        return runCatching { information.isRequestLocationInEeaOrUnknown }.getOrDefault(true)
    }

    /**
     * Registers each AdMob test device and sets the debug geography those devices report.
     */
    private fun testConsentGeography(insideEea: Boolean) {

        for (testId in AdMobTestDevices.testDevices) {
            information.addTestDevice(testId)
        }

        // Debug geography used for the test devices.
        information.debugGeography =
            if (insideEea) DebugGeography.DEBUG_GEOGRAPHY_EEA else DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA
    }

    override fun shouldDisplayConsentPopup(): Boolean =
            information.consentStatus == com.google.ads.consent.ConsentStatus.UNKNOWN

    override fun onConsentAccepted() {
        information.consentStatus = com.google.ads.consent.ConsentStatus.PERSONALIZED
    }

    override fun onConsentRejected() {
        information.consentStatus = com.google.ads.consent.ConsentStatus.NON_PERSONALIZED
    }
}
