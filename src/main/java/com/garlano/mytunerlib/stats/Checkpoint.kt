package com.garlano.mytunerlib.stats

/** The filter part of the stored session settings (columns 6-9 of the settings row). */
data class Checkpoint(
    @JvmField val enabled: Boolean,
    @JvmField val value: Long,
    @JvmField val sort: String?,
    @JvmField val duration: Long,
)
