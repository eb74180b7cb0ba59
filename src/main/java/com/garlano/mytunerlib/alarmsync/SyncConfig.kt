package com.garlano.mytunerlib.alarmsync

/**
 * The settings of a scheduled sync run (SyncRepository.config, read by the sync scheduler):
 * where it syncs from and to, its region, mode and flags, and its filters as comma-separated text.
 */
data class SyncConfig(
    val source: String,
    val target: String,
    val region: String,
    val mode: String,
    val flags: String,
    val filters: String,
)
