/*
 * Holds three integer settings with defaults 7, 60 and 5.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class WifiConfiguration(
    val timestamp_diff_required: Int = 7,
    val obsolete_time_limit_wifi: Int = 60,
    val obsolete_time_limit_scanresult: Int = 5
) {
    /**
     * Replaces the generated data-class string so the printed name starts lowercase.
     */
    override fun toString(): String =
        "wifiConfiguration(timestamp_diff_required=$timestamp_diff_required, obsolete_time_limit_wifi=$obsolete_time_limit_wifi, obsolete_time_limit_scanresult=$obsolete_time_limit_scanresult)"
}
