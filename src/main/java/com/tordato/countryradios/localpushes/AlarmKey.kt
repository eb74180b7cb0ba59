package com.tordato.countryradios.localpushes

/**
 * Identifies a scheduled local push alarm.
 */
data class AlarmKey(
    val categoryKey: String,
    val daysAfterFirstOpen: Int,
    val offsetMinutes: Int,
)
