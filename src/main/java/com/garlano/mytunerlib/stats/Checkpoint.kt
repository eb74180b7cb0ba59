package com.garlano.mytunerlib.stats

/** The filter part of the stored session settings (columns 6-9 of the settings row). */
data class Checkpoint(
    @JvmField val enabled: Boolean,
    @JvmField val value: Long,
    @JvmField val sort: String?,
    @JvmField val duration: Long,
) {
    /**
     * The form with every part optional that io.valnetra.c.s builds a fresh session state with (the
     * longs first); a null part is false, 0 or no sort.
     */
    constructor(value: Long?, duration: Long?, sort: String?, enabled: Boolean?) :
        this(enabled ?: false, value ?: 0L, sort, duration ?: 0L)
}
