package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.CountryRadiosApplication

/**
 * What the rows of the other version's short results page act through,
 * written from SearchResultFragment, its one caller: as on the built page (SearchCallbacks 0), a
 * tapped result goes to the search's view model (reported, then opened by the search screen) and
 * a star keeps the result as a favourite or takes it out.
 */
class PodcastItemActionListener(private val fragment: SearchResultFragment) : SearchAdapter.OnItemActionListener {
    override fun onItemClicked(position: Int, item: UserSelectable) {
        fragment.searchViewModel.onItemClicked(position, item as? MediaItem ?: return)
    }

    override fun onFavoriteClicked(item: UserSelectable) {
        // The favourite goal event is reported only when the result is now saved.
        if (fragment.searchViewModel.userContentUseCase.toggleSaved(item as? MediaItem ?: return)) {
            CountryRadiosApplication.instance.facebookGoalEvents.addedRadioToFavorites()
        }
    }
}
