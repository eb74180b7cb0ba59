/*
 * Holds general remote configuration values, all nullable; defaults fill omitted arguments only,
 * and resync, having none, must always be passed.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class M2GeneralConfig @JvmOverloads constructor(
    val resync: Int?,
    val monitor_stats_enabled: Boolean? = true,
    val delete_data_after: Int? = 36500,
    val broadcast_receivers_enabled: Boolean? = true,
    val flex_enabled: Boolean? = true,
    val next_nav_enabled: Boolean? = false,
    val min_sdk: Int? = 21
)
