/*
 * Reads the favorites, drops entries equal to an earlier one, and posts Success or Failed while
 * the scope stays active.
 */
package com.tordato.countryradios.screens.reorderfavorites

import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal fun ReorderFavoritesViewModel.loadFavorites(coroutineScope: CoroutineScope) {
    try {
        val favorites = repository.getFavorites().distinct()
        if (coroutineScope.isActive) mutableFavorites.postValue(AppAsyncRequest.Success(favorites))
    } catch (error: Exception) {
        if (coroutineScope.isActive) mutableFavorites.postValue(AppAsyncRequest.Failed(error))
    }
}
