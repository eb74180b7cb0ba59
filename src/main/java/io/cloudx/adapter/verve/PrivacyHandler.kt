/*
 * Pushes CloudX privacy choices into HyBid's user data manager. Explicit consent or refusal
 * updates the GDPR consent string, and a do-not-sell choice sets the US privacy string. Null
 * settings leave the strings unchanged, and nothing is written when HyBid returns no manager.
 */
package io.cloudx.adapter.verve

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams

import net.pubnative.lite.sdk.HyBid

@Keep
internal object PrivacyHandler : CloudXAdapterPrivacyHandler() {
    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        val settings = params.settings
        val log = params.logger

        val userDataManager = HyBid.getUserDataManager()

        // GDPR: manualHasUserConsent == false → "0"; true → "1" only if the current string is empty or "0".
        settings.manualHasUserConsent?.let { hasConsent ->
            if (userDataManager != null) {
                val current = userDataManager.iabgdprConsentString
                if (!hasConsent) {
                    // Refusal always overwrites, so any previously stored consent string is
                    // replaced by "0".
                    userDataManager.iabgdprConsentString = "0"
                } else if (current.isNullOrEmpty() || current == "0") {
                    userDataManager.iabgdprConsentString = "1"
                }
            }
        }

        // CCPA: manualIsDoNotSell == true → do-not-sell signal, only if no US privacy string is set yet.
        if (userDataManager != null && userDataManager.iabusPrivacyString.isNullOrEmpty() && settings.manualIsDoNotSell == true) {
            userDataManager.iabusPrivacyString = "1NYN"
        }

        log.d("updatePrivacySettings(manualHasUserConsent=${settings.manualHasUserConsent}, manualIsDoNotSell=${settings.manualIsDoNotSell})")
    }
}
