package com.garlano.coreprovider.preferences

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

/**
 * The personalised-ads answer given outside the GDPR region, under the key ConsentPreferences
 * names. Unanswered reads as consented, as in BaseConsentManager.getStoredConsent.
 */
class LegacyAdPreferencesUseCase(context: Context) {
    private val settings = PreferenceManager.getDefaultSharedPreferences(context)

    fun legacyHasConsentedPersonalizedAds(): Boolean =
        settings.getBoolean("pref_other_consent_personalized_ads", true)

    fun setLegacyConsentedPersonalizedAds(hasConsent: Boolean) {
        settings.edit { putBoolean("pref_other_consent_personalized_ads", hasConsent) }
    }
}
