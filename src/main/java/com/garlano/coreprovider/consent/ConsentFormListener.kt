/*
 * Handles dismissal of the consent form by logging the status and any error. When consent was
 * obtained and is required, it reads the stored TCF preferences, builds consent details, records
 * the answer time and cookie flag, and notifies the owner's listeners. State is shared through the
 * owner's consentInfo, context and listeners list.
 */
package com.garlano.coreprovider.consent

import android.content.Context
import androidx.core.content.edit
import com.garlano.coreprovider.consent.tcfextensions.googleac.NoVendorFilter
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import timber.log.Timber

class ConsentFormListener(
    private val owner: GoogleConsentManager,
    private val personalizedAds: Boolean
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        Timber.d("CMP [Consent Form Dismissed] ${GoogleConsentManager.logConsentStatus(owner.consentInfo)}")
        Timber.d("CMP [Consent Form Dismissed] $formError")

        if (formError != null) {
            Timber.e("CMP [Consent Form Dismissed] errorCode: ${formError.errorCode}, message: ${formError.message}")
        }

        // A form error does not affect this check; only the status and requiresConsent decide.
        val isFullOrPartial = owner.consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED &&
                owner.requiresConsent()

        if (isFullOrPartial) {
            val context = owner.context
            val prefs = context.getSharedPreferences(androidx.compose.runtime.snapshots.y.c(context), Context.MODE_PRIVATE)
            // A missing TC string becomes empty rather than null.
            val tcString = prefs.getString("IABTCF_TCString", null).orEmpty()
            // If the additional-consent string is absent or parses to null,
            // NoVendorFilter.INSTANCE is used instead.
            val vendorFilter =
                prefs.getString("IABTCF_AddtlConsent", null)?.parseGoogleAdditionalConsent()
                    ?: NoVendorFilter.INSTANCE

            val consentSpecification = context.getConsentSpecification()
            val consentDetails = PrivacyConsentDetails(
                specification = consentSpecification,
                tcString = tcString,
                vendorFilter = vendorFilter
            )
            // Under TCF_V2 the cookie flag is stored as 0; any other specification removes it.
            val doesNotAllowProcessingPrecise = consentSpecification == ConsentSpecification.TCF_V2
            val currentTimestamp = System.currentTimeMillis()
            prefs.edit {
                putLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", currentTimestamp)
                if (doesNotAllowProcessingPrecise) {
                    putInt("gad_has_consent_for_cookies", 0)
                } else {
                    remove("gad_has_consent_for_cookies")
                }
            }
            // Iterating a copy lets listeners change the list during notification without
            // disturbing this loop.
            owner.listeners.toList().forEach { it.onConsentDetailsReceived(personalizedAds, consentDetails) }
        }
    }
}
