// Stand-in for the RenlaRix SDK's privacy preferences (an ad network, not served here).
package com.renlarix.sdk.privacy

class RenlaRixPrivacyPreferences private constructor(
    val doNotTrack: Boolean?,
    val usPrivacyConsentString: String?,
) {
    class Builder {
        private var doNotTrack: Boolean? = null
        private var usPrivacyConsentString: String? = null

        fun setDoNotTrack(doNotTrack: Boolean) = apply { this.doNotTrack = doNotTrack }

        fun setUsPrivacyConsentString(value: String) = apply { usPrivacyConsentString = value }

        fun build() = RenlaRixPrivacyPreferences(doNotTrack, usPrivacyConsentString)
    }
}
