package com.tordato.countryradios.analytics.facebook

import androidx.core.content.edit

/**
 * Each call handles one event type, and the result is recorded in preferences, so every event is
 * reported at most once per install.
 */
internal class FacebookReportLambda(val manager : FacebookTracker, val variant : Int) {
    suspend operator fun invoke() {
        // 0 reports the first favorite, any other value counts zappings
        when(variant) {
            0 -> {
                // If the tracker is not configured, nothing is logged or stored, and the call is
                // not counted.
                if(manager.isConfigured()) {

                    if (FacebookTracker.getPreferences(manager).getBoolean("FACEBOOK_REPORTED_ADDED_TO_FAVORITES", false)) {
                        return
                    }

                    // The flag is written only after logging, so if logEvent throws, the event is
                    // tried again on the next call.
                    manager.logger.logEvent("ADDED_TO_FAVORITES")

                    FacebookTracker.getPreferences(manager).edit {
                        this.putBoolean("FACEBOOK_REPORTED_ADDED_TO_FAVORITES", true)
                    }
                }
            }
            else -> {
                if(manager.isConfigured()) {
                    if (FacebookTracker.getPreferences(manager).getBoolean("FACEBOOK_REPORTED_FOUR_ZAPPINGS", false)) {
                        return
                    }

                    // Each call adds one. For example, stored values 0, 1, 2 become 1, 2, 3, and
                    // the fourth call reaches 4, logs once and sets the flag. After that, the flag
                    // check returns early and the counter stays at 4.
                    val tempCount = FacebookTracker.getPreferences(manager).getInt("FACEBOOK_ZAPPING_COUNTER", 0) + 1
                    if (tempCount >= 4) {
                        manager.logger.logEvent("USER_ZAPPED_4_RADIOS")
                        FacebookTracker.getPreferences(manager).edit {
                            this.putInt("FACEBOOK_ZAPPING_COUNTER", tempCount)
                            this.putBoolean("FACEBOOK_REPORTED_FOUR_ZAPPINGS", true)
                        }
                    } else {
                        FacebookTracker.getPreferences(manager).edit {
                            this.putInt("FACEBOOK_ZAPPING_COUNTER", tempCount)
                        }
                    }
                }
            }
        }
    }
}
