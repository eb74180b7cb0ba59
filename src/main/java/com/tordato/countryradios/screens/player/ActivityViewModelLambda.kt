package com.tordato.countryradios.screens.player

import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's ViewModel pieces: 0 the default factory,
 * 1 the ViewModel store, anything else the default creation extras.
 */
class ActivityViewModelLambda(
    val sourcePlayerActivity: SlidingPlayerActivity,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Any kind other than 0 or 1, negatives included, returns the creation extras instead of
     * failing.
     */
    override fun invoke(): Any = when (kind) {
        0 -> sourcePlayerActivity.defaultViewModelProviderFactory
        1 -> sourcePlayerActivity.viewModelStore
        else -> sourcePlayerActivity.defaultViewModelCreationExtras
    }
}
