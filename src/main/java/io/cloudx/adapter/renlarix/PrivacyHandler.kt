package io.cloudx.adapter.renlarix

import androidx.annotation.Keep
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams

/**
 * PrivacyHandler is responsible for handling privacy-related settings
 * and passing them to the RenlaRix SDK.
 */
@Keep
object PrivacyHandler : CloudXAdapterPrivacyHandler() {

    /**
     * Updates privacy settings based on the provided parameters
     * and configures the RenlaRix SDK accordingly.
     *
     * Currently supports:
     * - US Privacy String to indicate "Do Not Sell" preferences.
     */
    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        val settings = params.settings
        val logger   = params.logger

        val builder = RenlaRixPrivacyPreferences.Builder()

        // The consent string is set only when usPrivacyStringFor returns non-null. Otherwise the
        // builder is left without one.
        usPrivacyStringFor(settings.manualIsDoNotSell)?.let { usPrivacyString ->
            builder.setUsPrivacyConsentString(usPrivacyString)
            logger.d("RenlaRix US privacy string: $usPrivacyString")
        }

        // Runs on every call, even when nothing was set on the builder.
        RenlaRix.setPrivacyPreferences(builder.build())
    }
}
