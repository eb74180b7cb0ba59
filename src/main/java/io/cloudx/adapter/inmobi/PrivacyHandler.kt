/*
 * Forwards only the privacy values that were set manually to InMobi, and leaves each InMobi
 * setting untouched while its CloudX value is null.
 */
package io.cloudx.adapter.inmobi

import androidx.annotation.Keep
import com.inmobi.compliance.InMobiPrivacyCompliance
import com.inmobi.sdk.InMobiSdk
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams
import org.json.JSONException
import org.json.JSONObject

/**
 * Publishes the manually set CloudX privacy signals (GDPR consent, do-not-sell) to InMobi.
 */
@Keep
object PrivacyHandler : CloudXAdapterPrivacyHandler() {

    /**
     * JSONObject.put declares JSONException, so the override declares it too for Java callers.
     */
    @Throws(JSONException::class)
    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        val logger = params.logger
        val settings = params.settings
        logger.d("updatePrivacySettings(manualHasUserConsent=${settings.manualHasUserConsent}, manualIsDoNotSell=${settings.manualIsDoNotSell})")

        // Consent is wrapped in a one-key JSON object, so true becomes
        // {"gdpr_consent_available":true}.
        settings.manualHasUserConsent?.let { hasConsent ->
            InMobiSdk.setPartnerGDPRConsent(
                JSONObject().put("gdpr_consent_available", hasConsent)
            )
        }

        settings.manualIsDoNotSell?.let { doNotSell ->
            InMobiPrivacyCompliance.setDoNotSell(doNotSell)
        }
    }
}
