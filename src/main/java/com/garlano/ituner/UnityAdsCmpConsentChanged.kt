package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.unity.UnityAdsInitializer
import com.garlano.coreprovider.consent.model.CmpConsentResult
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched when the CMP consent changes for Unity Ads
internal fun unityAdsCmpConsentChanged(
    application: MyApplication,
    result: CmpConsentResult
): suspend CoroutineScope.() -> Unit = {
    runWithCrashlytics {
        // Returns a lambda for the caller to launch; nothing runs until that coroutine starts.
        UnityAdsInitializer.updateCmpConsent(application, result)
    }
}
