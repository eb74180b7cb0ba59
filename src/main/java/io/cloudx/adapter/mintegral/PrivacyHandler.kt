/*
 * Copies the app's manual consent and do-not-sell choices from CloudX privacy settings into the
 * Mintegral SDK instance.
 */
package io.cloudx.adapter.mintegral

import androidx.annotation.Keep
import com.mbridge.msdk.out.MBridgeSDKFactory
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams

@Keep
object PrivacyHandler : CloudXAdapterPrivacyHandler() {

    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        val logger = params.logger
        val context = params.context
        val settings = params.settings
        logger.d("updatePrivacySettings(manualHasUserConsent=${settings.manualHasUserConsent}, manualIsDoNotSell=${settings.manualIsDoNotSell})")

        // Any exception from the SDK is logged and swallowed, so a failed privacy update never
        // reaches the caller.
        try {
            val mbSdk = MBridgeSDKFactory.getMBridgeSDK()
            
            // true maps to 1 and false to 0; when there is no manual consent value, the
            // context-only overload is called instead.
            settings.manualHasUserConsent?.let {
                mbSdk.setConsentStatus(context, if (it) 1 else 0)
            } ?: run {
                mbSdk.setConsentStatus(context)
            }

            // Left unchanged when no manual value is set.
            settings.manualIsDoNotSell?.let {
                mbSdk.setDoNotTrackStatus(context, it)
            }

        } catch (ex: Exception) {
            logger.e("Failed to update Mintegral privacy settings", ex)
        }
    }
}
