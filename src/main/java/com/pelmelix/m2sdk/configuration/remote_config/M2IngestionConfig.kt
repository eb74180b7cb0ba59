/*
 * Holds remote ingestion timing values, all nullable, with defaults for the interval fields only.
 */
package com.pelmelix.m2sdk.configuration.remote_config

/**
 * records_too_old_in_millis has no default and comes last, so a Kotlin call that omits any
 * interval field must pass it by name.
 */
data class M2IngestionConfig @JvmOverloads constructor(
    val collection_transmission_alarm_interval: Int? = 60,
    val collection_transmission_success_wifi_interval: Int? = 180,
    val collection_transmission_success_mobile_interval: Int? = 720,
    val monitoring_transmission_alarm_interval: Int? = 1440,
    val records_too_old_in_millis: Long?
)
