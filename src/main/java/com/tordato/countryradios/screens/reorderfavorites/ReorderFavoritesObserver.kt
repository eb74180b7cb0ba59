/*
 * Routes each observed value to the reorder-favorites fragment, choosing by kind. With 0 the value
 * is treated as a load state that refills the fragment's adapter; otherwise it is a save result
 * that leads to navigating up or to showing an error message. The adapter is read again on each
 * call, so while it is null a load result changes nothing.
 */
package com.tordato.countryradios.screens.reorderfavorites

import com.garlano.ituner.usecases.location.LocationUseCase
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.base.viewmodel.ViewModelMarker

/**
 * kind is fixed at construction; only 0 selects load handling, and every other value selects save
 * handling.
 */
class ReorderFavoritesObserver(
    private val fragment: ReorderFavoritesFragment,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(res: Any?) {
        when (kind) {
            0 -> {
                // A value of any other type arriving under kind 0 throws ClassCastException here.
                res as ViewModelMarker
                when (res) {
                    is LoadingState -> { }
                    is Success<*> -> fragment.adapter?.run {
                        // This cast is unchecked, and ArrayList copies the emitted list, so the
                        // adapter holds its own list.
                        val data = res.data as List<Any>
                        items = ArrayList(data)
                        userSettings = LocationUseCase.getCurrentLocation()
                        // The whole list is replaced, so its size may change.
                        notifyDataSetChanged()
                    }
                    is Failure -> fragment.adapter?.run {
                        // On failure the list is cleared rather than left stale, and userSettings
                        // is still refreshed.
                        items = ArrayList<Any?>(emptyList())
                        userSettings = LocationUseCase.getCurrentLocation()
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // A non-ReorderCallbacks value throws here, and one matching neither branch below
                // is ignored.
                res as ReorderCallbacks
                when (res) {
                    SaveSuccess -> androidx.media3.common.audio.b.i(fragment).navigateUp()
                    is SaveError -> androidx.arch.core.executor.d.G(fragment, "Error while saving favorites")
                }
            }
        }
    }
}
