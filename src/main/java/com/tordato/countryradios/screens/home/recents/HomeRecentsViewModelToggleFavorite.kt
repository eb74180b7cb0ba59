/*
 * Adds favorite toggling to HomeRecentsViewModel in its own scope and reports a goal event only
 * when the item becomes a favorite.
 */
package com.tordato.countryradios.screens.home.recents

import androidx.lifecycle.viewModelScope

import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.CountryRadiosApplication

import kotlinx.coroutines.launch

fun HomeRecentsViewModel.toggleFavorite(item: UserSelectable) {
    viewModelScope.launch {
        // Removing a favorite returns false and reports nothing.
        val isNowSelected = favoritesUseCase.toggleFavoriteSync(item)

        if (isNowSelected) {
            CountryRadiosApplication.instance.facebookGoalEvents.addedRadioToFavorites()
        }
    }
}
