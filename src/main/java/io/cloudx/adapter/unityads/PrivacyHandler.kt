package io.cloudx.adapter.unityads

import androidx.annotation.Keep
import com.unity3d.ads.UnityAds
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams

/**
 * Unity Ads privacy handler.
 *
 * Translates CloudX privacy settings to Unity Ads consent/privacy APIs:
 * - GDPR consent: [UnityAds.setUserConsent]
 * - CCPA opt-out: [UnityAds.setUserOptOut]
 */
@Keep
internal object PrivacyHandler : CloudXAdapterPrivacyHandler() {

    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        val logger = params.logger
        val settings = params.settings

        logger.d("updatePrivacySettings(hasUserConsent=${settings.hasUserConsent}, isDoNotSell=${settings.isDoNotSell})")

        try {
            // A null setting means unspecified. Unity is not called, so any value set earlier
            // stays in effect.
            settings.hasUserConsent?.let { UnityAds.setUserConsent(it) }
            settings.isDoNotSell?.let { UnityAds.setUserOptOut(it) }
        } catch (e: Exception) {
            logger.e("Failed to update Unity Ads privacy settings", e)
        }
    }
}
