package com.garlano.mytunerlib.data.sync.config

/** How long a location update request may take, and how often each sync step may run (ms). */
data class LocationSettings(
    val updatesTimeout: Long,
    val stepZeroInterval: Long,
    val stepOneInterval: Long,
    val stepTwoInterval: Long,
)
