/*
 * Loads the user's favorites into observable state and lets the screen toggle favorite status.
 * Repositories and the use case are created lazily on first use. Loading starts as soon as the
 * view model is built, and the result is published as a read-only stream that moves through
 * loading, then success or failure. Toggling a favorite does not refresh that stream, so callers
 * must call loadItems again to see the change.
 */
package com.tordato.countryradios.screens.home.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.repositories.AppContentRepository
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFavoritesViewModel : ViewModel() {
    private val analyticsManager: AnalyticsManager2 by lazy {
        ObfuscatedApplicationBase.instance.analyticsManager2
    }

    private val userContent: UserContentRepository by lazy {
        UserContentRepository()
    }

    private val contentRepository: AppContentRepository by lazy {
        AppContentRepository(
            CountryContentRepository(GetLastLocationAny),
            userContent
        )
    }

    private val favoritesUseCase: RecentFavoritesUseCase by lazy {
        RecentFavoritesUseCase(userContent, PodcastsRepository, analyticsManager)
    }

    /**
     * Stays private so that only this class sets the state. Observers see Loading first, then
     * either Success or Failed.
     */
    private val mutableItems = MutableLiveData<AppAsyncRequest<List<UserSelectable>>>()
    val items = mutableItems.readOnly

    /**
     * Starts loading at construction, so observers receive a state without calling anything.
     */
    init {
        loadItems()
    }

    /**
     * Each call launches a new coroutine and does not cancel earlier ones. Overlapping calls each
     * publish their own result.
     */
    fun loadItems() {
        viewModelScope.launch {
            mutableItems.value = AppAsyncRequest.Loading
            try {
                // Favorites are read off the main thread; duplicates of the same selectable are dropped
                val list = withContext(Dispatchers.IO) {
                    contentRepository.favorites.map { it.selectable }.distinct()
                }
                // Runs after withContext returns, so the value is set on the scope's main
                // dispatcher, not the IO thread.
                mutableItems.value = AppAsyncRequest.Success(list)
            } catch (t: Throwable) {
                mutableItems.value = AppAsyncRequest.Failed(t)
            }
        }
    }

    // region Favorite toggle
    //----------------------------------------------------------------------------------------------

    fun toggleFavorite(item: UserSelectable) {
        viewModelScope.launch {
            // A true result means the item was added. Removals send no goal event.
            val added = favoritesUseCase.toggleFavoriteSync(item)
            if (added) {
                CountryRadiosApplication.instance.facebookGoalEvents.addedRadioToFavorites()
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // endregion
}
