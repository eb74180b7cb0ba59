package com.tordato.countryradios.screens.world.filterlist

import androidx.appcompat.app.h0
import androidx.lifecycle.j1
import androidx.lifecycle.b1
import androidx.lifecycle.m0
import com.garlano.mytunerlib.background.BackgroundTask
import kotlinx.coroutines.e0

/**
 * The world filter list's radios: [state] carries LoadingState, then Success with the list or
 * Failure (BackgroundTask branch 3 posts them).
 */
class FilterListViewModel(@JvmField val repository: h0) : j1() {
    @JvmField
    val state = m0()

    /** Loads the radios of the country and genre given (either may be null). */
    fun load(countryId: Long?, genreId: Long?) {
        e0.D(b1.f(this), kotlinx.coroutines.scheduling.d.c, null, BackgroundTask(this, countryId, genreId, 3), 2)
    }
}
