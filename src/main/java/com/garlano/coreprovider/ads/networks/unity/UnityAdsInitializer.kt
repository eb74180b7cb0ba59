package com.garlano.coreprovider.ads.networks.unity

import android.content.Context
import com.garlano.coreprovider.consent.model.CmpConsentResult

/** Unity Ads' consent steps. The Unity Ads SDK is not in this build: there is nothing to set. */
object UnityAdsInitializer {
    fun updateCmpConsent(context: Context, result: CmpConsentResult) {}

    fun updateLegacyConsent(context: Context, isConsentGiven: Boolean) {}
}
