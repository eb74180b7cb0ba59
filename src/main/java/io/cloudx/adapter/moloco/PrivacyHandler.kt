/*
 * Forwards the CloudX manual privacy choices to the Moloco SDK: it logs the consent and
 * do-not-sell values, then sets both in a single MolocoPrivacy call.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep

import com.moloco.sdk.publisher.privacy.MolocoPrivacy

import io.cloudx.sdk.adapter.CloudXAdapterPrivacyHandler
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams

@Keep
public object PrivacyHandler : CloudXAdapterPrivacyHandler() {
    override fun updatePrivacySettings(params: CloudXAdapterPrivacyParams) {
        params.logger.d(
            "updatePrivacySettings(" +
                    "manualHasUserConsent=${params.settings.manualHasUserConsent}" +
                    ", manualIsDoNotSell=${params.settings.manualIsDoNotSell})"
        )
        // The age-restricted flag is always passed as null, so only consent and do-not-sell come
        // from the CloudX settings.
        MolocoPrivacy.setPrivacy(
            MolocoPrivacy.PrivacySettings(
                hasUserConsent = params.settings.manualHasUserConsent,
                isAgeRestrictedUser = null,
                isDoNotSell = params.settings.manualIsDoNotSell,
            )
        )
    }
}
