package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.unity.UnityAdsInitializer
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched when consent changes outside of GDPR for Unity Ads
internal fun unityAdsConsentChangedOutsideGdpr(
    application: MyApplication,
    allowPersonalizedAds: Boolean
): suspend CoroutineScope.() -> Unit = {
    runWithCrashlytics {
        // Returns a lambda for the caller to launch; nothing runs until that coroutine starts.
        UnityAdsInitializer.updateLegacyConsent(application, allowPersonalizedAds)
    }
}
