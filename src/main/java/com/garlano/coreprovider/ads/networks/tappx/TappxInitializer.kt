package com.garlano.coreprovider.ads.networks.tappx

import android.content.Context

/** Tappx's start and consent steps. The Tappx SDK is not in this build: there is nothing to set. */
object TappxInitializer {
    fun init(context: Context) {}

    fun updateGdprStatus(context: Context, allowPersonalizedAds: Boolean) {}

    fun updateLegacyConsent(context: Context, isConsentGiven: Boolean) {}
}
