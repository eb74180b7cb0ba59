/*
 * Loads the entries of one home tab and publishes them as a loading, success or failure state for
 * the screen to observe. Loading starts as soon as the view model is built. The work runs on the
 * IO dispatcher: the two country-top tab types fall back to top stations when the tab has no
 * entries, and every other type only uses the tab's own stored entries. Favorite toggling runs
 * separately on IO. A nested factory supplies the tab type and repositories.
 */
package com.tordato.countryradios.screens.home.tabitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.repositories.AppContentRepository
import com.garlano.ituner.repositories.hometabs.HomeTabPlayableInfo
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeTabItemViewModel(
    val tabType: String,
    val homeTabsRepository: HomeTabsRepository,
    val contentRepository: AppContentRepository,
    val favoritesUseCase: RecentFavoritesUseCase
) : ViewModel() {

    /**
     * Holds the tab's load state. The screen observes it through the read-only items view.
     */
    internal val mutableItems = MutableLiveData<AppAsyncRequest<List<Any>>>()

    init {
        loadItems()
    }

    val items: LiveData<AppAsyncRequest<List<Any>>> = mutableItems.readOnly

    fun loadItems() {
        viewModelScope.launch {
            // Each call resets the state to Loading before any work starts, so a reload shows
            // loading again. Any throwable from the repositories ends up as Failed.
            mutableItems.value = AppAsyncRequest.Loading
            try {
                val result = withContext(Dispatchers.IO) {
                    loadItemsInternal(tabType)
                }
                mutableItems.value = AppAsyncRequest.Success(result)
            } catch (t: Throwable) {
                mutableItems.value = AppAsyncRequest.Failed(t)
            }
        }
    }

    fun toggleFavorite(item: UserSelectable) {
        viewModelScope.launch(Dispatchers.IO) {
            // The call returns whether the item is a favorite after the toggle, so only a change
            // to favorite reports the goal event.
            val isFavoriteNow = favoritesUseCase.toggleFavoriteSync(item)

            if (isFavoriteNow) {
                CountryRadiosApplication.instance.facebookGoalEvents.addedRadioToFavorites()
            }
        }
    }

    /**
     * Any other tab type, including an unknown one, uses the tab's stored entries.
     */
    internal suspend fun loadItemsInternal(tabType: String) = if (tabType == "COUNTRY_TOP" || tabType == "REGIONAL_APP_COUNTRY_TOP") {
        loadPopularRadios()
    } else {
        loadCustomPlayables()
    }

    private suspend fun loadPopularRadios() = coroutineScope {
        val popularStations = loadCustomPlayables()
        ensureActive()

        // A missing or empty tab yields up to 1000 top stations with duplicates removed.
        if (popularStations.isEmpty()) {
            contentRepository.getTopStations(1000).distinct()
        } else {
            popularStations
        }
    }

    private suspend fun loadCustomPlayables() = coroutineScope {
        val tabInfo = homeTabsRepository.getTabWithType(tabType)

        if (tabInfo == null) {
            Timber.d("Tab not found: $tabType")
            return@coroutineScope emptyList<Any>()
        }

        // Capping the entries at 1000 also caps the result list at 1000.
        val limitedTabItems = tabInfo.items
            .take(1000)

        if (limitedTabItems.isEmpty()) {
            return@coroutineScope emptyList<Any>()
        }

        val radiosRefsToLoad = limitedTabItems
            .filterIsInstance<HomeTabPlayableInfo.RadioData>()
            .map { it.radioId }

        ensureActive()
        // Stations are fetched in one batch and looked up by radio id below.
        val radiosFromDatabase = contentRepository.getStationsWithIds(radiosRefsToLoad)

        val results = arrayListOf<Any>()
        // Tab order is kept. A radio id with no stored station is skipped, so the list can be
        // shorter than the tab. Podcasts are built straight from the tab data.
        limitedTabItems.forEach { item ->
            when (item) {
                is HomeTabPlayableInfo.RadioData -> {
                    radiosFromDatabase[item.radioId]?.let { station ->
                        results += station
                    }
                }
                is HomeTabPlayableInfo.PodcastData -> {
                    val podcast = Podcast(
                        item.podcast.id,
                        item.podcast.name,
                        null,
                        item.podcast.artistName,
                        item.podcast.artworkUrl
                    )
                    results += podcast
                }
            }

            // Check for cancellation periodically while building the list
            if (results.size % 50 == 0) {
                // This runs whenever the size is a multiple of 50. That includes 0, and it repeats
                // while skipped radios leave the size unchanged.
                ensureActive()
            }
        }
        ensureActive()
        results
    }

    /** Makes a home tab's view model from what its screen hands in; the tab type must be set. */
    class Factory(
        private val tabType: String?,
        private val homeTabsRepository: HomeTabsRepository,
        private val contentRepository: AppContentRepository,
        private val favoritesUseCase: RecentFavoritesUseCase
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * Whatever class is requested, create returns this view model. requireNotNull throws
         * IllegalArgumentException when the tab type is null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeTabItemViewModel(requireNotNull(tabType), homeTabsRepository, contentRepository, favoritesUseCase) as T
    }
}
