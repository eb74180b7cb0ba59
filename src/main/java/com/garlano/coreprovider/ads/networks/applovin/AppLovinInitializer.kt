/*
 * Passes mute and consent settings to the AppLovin SDK and its mediation adapters. muteAudio
 * attaches the same mute-audio extras to an AdRequest.Builder. changeConsent and
 * updateLegacyConsent both write AppLovin's user-consent flag: the first derives it from
 * additional consent data, the second takes a plain boolean.
 */
package com.garlano.coreprovider.ads.networks.applovin

import android.content.Context
import android.os.Bundle

import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsent
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.mediation.applovin.AppLovinMediationAdapter
import com.google.android.gms.ads.AdRequest

object AppLovinInitializer {
    /**
     * Key that changeConsent looks up in the additional consent data.
     */
    private const val GOOGLE_AC_PROVIDER_ID: String = "1301"

    // All AppLovin adapter classes that receive the mute-audio extras
    @JvmStatic
    fun muteAudio(adRequest: AdRequest.Builder) {
        val extras: Bundle = AppLovinExtras.Builder()
            .setMuteAudio(true)
            .build()
        val adapters = listOf(
            ApplovinAdapter::class.java,
            AppLovinMediationAdapter::class.java,
        )
        // The same bundle is registered under each adapter class, so whichever adapter serves the
        // request finds the mute flag.
        adapters.forEach { adRequest.addNetworkExtrasBundle(it, extras) }
    }

    fun init(context: Context) {
    }

    fun changeConsent(
        context: Context,
        additionalConsent: TcfGoogleAdditionalConsent
    ) {
        AppLovinPrivacySettings.setHasUserConsent(
            additionalConsent.hasUserConsented(GOOGLE_AC_PROVIDER_ID),
            context
        )
    }

    fun updateLegacyConsent(context: Context, isConsentGiven: Boolean) {
        AppLovinPrivacySettings.setHasUserConsent(isConsentGiven, context)
    }
}
