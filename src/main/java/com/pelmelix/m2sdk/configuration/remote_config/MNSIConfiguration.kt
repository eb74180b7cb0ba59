/*
 * Four nullable integer thresholds defaulting to 6, 5, 1 and 3 in declaration order.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class MNSIConfiguration(
    val obsolete_time_limit: Int? = 6,
    val distance_diff_required: Int? = 5,
    val db_diff_required: Int? = 1,
    val timestamp_diff_required: Int? = 3
)
