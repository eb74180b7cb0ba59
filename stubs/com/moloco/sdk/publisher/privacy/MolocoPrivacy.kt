// Stand-in for the Moloco SDK's privacy settings (an ad network, not served here): keeps the last
// settings the app hands it.
package com.moloco.sdk.publisher.privacy

import kotlin.jvm.internal.DefaultConstructorMarker

object MolocoPrivacy {
    var privacySettings: PrivacySettings? = null
        private set

    @JvmStatic
    fun setPrivacy(settings: PrivacySettings) {
        privacySettings = settings
    }

    class PrivacySettings(
        val hasUserConsent: Boolean?,
        val isAgeRestrictedUser: Boolean?,
        val isDoNotSell: Boolean?,
    ) {
        /** The form the Java callers use: bits 2 and 4 of [unset] leave the last two unset. */
        constructor(
            hasUserConsent: Boolean?,
            isAgeRestrictedUser: Boolean?,
            isDoNotSell: Boolean?,
            unset: Int,
            marker: DefaultConstructorMarker?,
        ) : this(
            hasUserConsent,
            if (unset and 2 != 0) null else isAgeRestrictedUser,
            if (unset and 4 != 0) null else isDoNotSell,
        )
    }
}
