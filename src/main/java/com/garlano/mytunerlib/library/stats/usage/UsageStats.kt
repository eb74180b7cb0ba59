package com.garlano.mytunerlib.library.stats.usage

import com.garlano.mytunerlib.callbacks.TimedState

/** How often a purchase label's plays fell into each of three buckets (com.bumptech.glide.c.s gives the total). */
abstract class UsageStats : TimedState() {
    abstract val primaryCount: Int
    abstract val secondaryCount: Int
    abstract val tertiaryCount: Int
    /** The purchase label these counts are for (the web store's usage table finds them by it). */
    open val label: String? get() = null
}
