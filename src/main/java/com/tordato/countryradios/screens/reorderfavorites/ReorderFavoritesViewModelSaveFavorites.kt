/*
 * Saves a reordered favorites list: list order is turned into descending positions, the repository
 * receives the deletions with the renumbered list, and the screen is told to close or shown the
 * error.
 */
package com.tordato.countryradios.screens.reorderfavorites

import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesViewModel.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal fun ReorderFavoritesViewModel.saveFavorites(
    deleteIds: List<UserSelectedEntity>,
    favorites: List<UserSelectedEntity>,
    coroutineScope: CoroutineScope
) {
    try {
        // The first item in the list gets the highest position
        val maxIndex = favorites.size - 1
        // For three favorites the positions become 2, 1, 0; an empty list gives maxIndex -1 and
        // maps nothing.
        val indexedFavorites = favorites.mapIndexed { index: Int, item: UserSelectedEntity ->
            item.copy(position = maxIndex - index)
        }
        repository.changeFavorites(deleteIds, indexedFavorites)
        if (coroutineScope.isActive) mutableUiEvent.postValue(UiEvent.CloseScreen)
    } catch (error: Exception) {
        if (coroutineScope.isActive) mutableUiEvent.postValue(UiEvent.SaveError(error))
    }
}
