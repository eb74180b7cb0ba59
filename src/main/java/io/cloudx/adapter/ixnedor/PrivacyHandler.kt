/*
 * Passes the manual privacy choices from CloudX on to the Ixnedor SDK. Each setting is applied
 * only when non-null, so a null choice leaves Ixnedor's current value as it is. GDPR consent goes
 * through setUserConsent with the current time, and the CCPA do-not-sell flag is stored as
 * "medCCPA" in the SDK's extras. Each call has its own try block, so a failure is logged and does
 * not stop the other setting.
 */
package io.cloudx.adapter.ixnedor

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams

@Keep
object PrivacyHandler : CloudXAdapterPrivacyHandler() {

    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        val ctx = params.context
        val settings = params.settings
        val logger = params.logger

        logger.d(
            "updatePrivacySettings(manualHasUserConsent=${settings.manualHasUserConsent}, " +
                "manualIsDoNotSell=${settings.manualIsDoNotSell})",
        )

        // GDPR consent
        settings.manualHasUserConsent?.let { consent ->
            try {
                // The timestamp is the time of this call, not the time the user chose.
                com.ixnedor.sdk.adsbase.IxnedorSDK.setUserConsent(
                    ctx,
                    "pas",
                    System.currentTimeMillis(),
                    consent,
                )
                logger.d("Ixnedor GDPR consent set: $consent")
            } catch (e: Exception) {
                logger.e("Failed to set Ixnedor GDPR consent: ${e.message}")
            }
        }

        // CCPA
        settings.manualIsDoNotSell?.let { doNotSell ->
            try {
                // apply() is used with no result check, so only an exception thrown here reaches
                // the catch.
                com.ixnedor.sdk.adsbase.IxnedorSDK.getExtras(ctx).edit()
                    .putBoolean("medCCPA", doNotSell)
                    .apply()
                logger.d("Ixnedor CCPA medCCPA set: $doNotSell")
            } catch (e: Exception) {
                logger.e("Failed to set Ixnedor CCPA status: ${e.message}")
            }
        }
    }
}
