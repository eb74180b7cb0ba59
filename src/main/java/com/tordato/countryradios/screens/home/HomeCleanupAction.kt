package com.tordato.countryradios.screens.home

import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment

/**
 * The functions of no arguments R8 grouped under one class, picked by [selector]. Selector 2 runs
 * when the reorder-favourites screen's view is destroyed: the fragment lets go of the adapter of
 * that view, and the next view gets a new one.
 */
class HomeCleanupAction(@JvmField val target: Any?, @JvmField val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        2 -> {
            (target as ReorderFavoritesFragment).adapter = null
            Unit
        }
        // gestures.m block 6: when its flow closes, the job it started (kept in the ref) stops.
        28 -> {
            ((target as kotlin.jvm.internal.Ref.ObjectRef<*>).element as kotlinx.coroutines.Job?)?.cancel(null)
            Unit
        }
        else -> throw UnsupportedOperationException("HomeCleanupAction: function $selector is not written yet")
    }
}
