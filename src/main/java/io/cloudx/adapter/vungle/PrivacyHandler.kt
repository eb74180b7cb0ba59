/*
 * Forwards manually set consent flags to Vungle's privacy settings. A flag left null is skipped,
 * so no setter is called for it.
 */
package io.cloudx.adapter.vungle

import androidx.annotation.Keep

import com.vungle.ads.VunglePrivacySettings

import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams

@Keep
internal object PrivacyHandler : CloudXAdapterPrivacyHandler() {
    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        val logger = params.logger
        val settings = params.settings

        logger.d("updatePrivacySettings(manualHasUserConsent=${settings.manualHasUserConsent}, manualIsDoNotSell=${settings.manualIsDoNotSell})")

        settings.manualHasUserConsent?.let {
            VunglePrivacySettings.setGDPRStatus(it, "")
        }

        settings.manualIsDoNotSell?.let {
            // The do-not-sell flag is negated, so manualIsDoNotSell = true calls
            // setCCPAStatus(false).
            VunglePrivacySettings.setCCPAStatus(!it)
        }
    }
}
