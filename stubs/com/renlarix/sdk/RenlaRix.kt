// Stand-in for the RenlaRix SDK's entry (an ad network, not served here): keeps the privacy
// preferences the app hands it.
package com.renlarix.sdk

import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

class RenlaRix private constructor() {
    companion object {
        var preferences: RenlaRixPrivacyPreferences? = null
            private set

        @JvmStatic
        fun setPrivacyPreferences(preferences: RenlaRixPrivacyPreferences) {
            this.preferences = preferences
        }
    }
}
