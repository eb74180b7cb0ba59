package com.tordato.countryradios.screens.podcasts

import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's ViewModelStore (0), default creation extras (1) or default factory (other)
class ActivityViewModelSupplier(
    val fragment: PodcastsFragment,
    val type: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Each call goes through requireActivity, so it throws IllegalStateException when the fragment
     * is not attached to an activity.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
