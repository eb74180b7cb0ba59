/*
 * Forwards activity pause and resume and consent updates to the IronSource SDK, but only after
 * init has stored a non-blank app key. init must run before any other method here. appKey is
 * lateinit, so isConfigured throws UninitializedPropertyAccessException if it is read first. pause
 * and resume also skip the SDK's own ControllerActivity.
 */
package com.garlano.coreprovider.ads.networks.ironsource

import android.app.Activity

import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsent
import com.ironsource.mediationsdk.IronSource
import com.ironsource.sdk.controller.ControllerActivity

object IronSourceInitializer {
    private const val GOOGLE_AC_PROVIDER_ID: String = "2878"
    private lateinit var appKey: String

    @JvmStatic
    fun init(appKey: String) {
        IronSourceInitializer.appKey = appKey
    }

    @JvmStatic
    fun pause(activity: Activity) {
        if (isConfigured() && !isActivityFromIronSource(activity)) {
            IronSource.onPause(activity)
        }
    }

    @JvmStatic
    fun resume(activity: Activity) {
        if (isConfigured() && !isActivityFromIronSource(activity)) {
            IronSource.onResume(activity)
        }
    }

    @JvmStatic
    fun updateGdprConsent(additionalConsent: TcfGoogleAdditionalConsent) {
        if (isConfigured()) {
            IronSource.setConsent(additionalConsent.hasUserConsented(GOOGLE_AC_PROVIDER_ID))
        }
    }

    private fun isActivityFromIronSource(activity: Activity): Boolean {
        return activity is ControllerActivity
    }

    private fun isConfigured(): Boolean {
        // A key made only of whitespace counts as not configured, so every SDK call is skipped.
        return !appKey.isBlank()
    }

    fun updateLegacyConsent(isConsentGiven: Boolean) {
        if (isConfigured()) {
            IronSource.setConsent(isConsentGiven)
        }
    }
}
