/*
 * Holds the favorites, recents and recommended lists as LiveData of AppAsyncRequest states for a
 * screen to observe. Each load method cancels its previous job, posts Loading, then runs a
 * coroutine on the IO dispatcher that posts Success or Failed. Recommendations fall back to remote
 * top stations when none are found. toggleFavorite suspends on the IO dispatcher and returns the
 * use case's result to the caller.
 */
package com.tordato.countryradios.screens.favoritesrecents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.playables.GetRecommendedItemsUseCase
import com.garlano.ituner.usecases.playables.GetRemoteTopStationsUseCase
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesRecentsViewModel : ViewModel()
{
    /**
     * Lazy matters here because repository is declared further down; a plain initializer would
     * read repository's delegate before the constructor had created it.
     */
    val useCase by lazy { RecentFavoritesUseCase(repository, PodcastsRepository, ObfuscatedApplicationBase.instance.analyticsManager2) }

    private val getRecommendedItems by lazy {
        GetRecommendedItemsUseCase(
            ObfuscatedApplicationBase.instance.homeTabsRepository,
            CountryContentRepository(GetLastLocationAny)
        )
    }

    private val getRemoteTopStations by lazy {
        GetRemoteTopStationsUseCase(
            ObfuscatedApplicationBase.instance.homeTabsRepository,
            CountryContentRepository(GetLastLocationAny)
        )
    }

    /**
     * The mutable holders stay private; observers only get the read-only views below.
     */
    private val mutableFavorites = MutableLiveData<AppAsyncRequest<List<UserSelectable>?>>()
    private val mutableRecents = MutableLiveData<AppAsyncRequest<List<UserSelectable>?>>()
    private val mutableRecommended = MutableLiveData<AppAsyncRequest<List<Any>?>>()
    private val mutablePlayerState = MutableLiveData<AppAsyncRequest<Any?>>()
    private val mutableGenericEvent = MutableLiveData<AppAsyncRequest<Any?>>()

    private val repository by lazy { UserContentRepository() }
    /**
     * Each job field keeps the latest launch for its list, so a new load can cancel the one still
     * running.
     */
    private var favoritesJob: Job? = null
    private var recentsJob: Job? = null
    private var recommendedJob: Job? = null

    val favorites: LiveData<AppAsyncRequest<List<UserSelectable>?>> = mutableFavorites.readOnly
    val recents: LiveData<AppAsyncRequest<List<UserSelectable>?>> = mutableRecents.readOnly
    val recommended: LiveData<AppAsyncRequest<List<Any>?>> = mutableRecommended.readOnly
    val playerState: LiveData<AppAsyncRequest<Any?>> = mutablePlayerState.readOnly
    val genericEvent: LiveData<AppAsyncRequest<Any?>> = mutableGenericEvent.readOnly

    fun reloadFavorites() {
        // Cancelling the old job plus the isActive checks below stop a stale or slower load from
        // overwriting a newer result.
        favoritesJob?.cancel()
        mutableFavorites.postValue(AppAsyncRequest.Loading)
        favoritesJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // distinct drops repeated selectables by equals, so two entries for the same item
                // show once.
                val favsList = repository.getFavorites().map { it.selectable }.distinct()
                if (isActive) mutableFavorites.postValue(AppAsyncRequest.Success(favsList))
            } catch (e: Exception) {
                if (isActive) mutableFavorites.postValue(AppAsyncRequest.Failed(e))
            }
        }
    }

    fun reloadRecents() {
        recentsJob?.cancel()
        mutableRecents.postValue(AppAsyncRequest.Loading)
        recentsJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Same steps as reloadFavorites, but reading the recents.
                val recentsList = repository.getRecents().map { it.selectable }.distinct()
                if (isActive) mutableRecents.postValue(AppAsyncRequest.Success(recentsList))
            } catch (e: Exception) {
                if (isActive) mutableRecents.postValue(AppAsyncRequest.Failed(e))
            }
        }
    }

    fun loadRecommended() {
        recommendedJob?.cancel()
        mutableRecommended.postValue(AppAsyncRequest.Loading)
        recommendedJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val previousStations = getRecommendedItems(25)
                // Throws CancellationException if a newer call cancelled this job. The catch below
                // rethrows it through its own ensureActive, so a cancelled load never posts
                // Failed.
                ensureActive()
                // A null or empty result means there are no recommendations, and the remote
                // request is tried next.
                if (!previousStations.isNullOrEmpty()) {
                    mutableRecommended.postValue(AppAsyncRequest.Success(previousStations))
                    return@launch
                }
                // No recommendations available: fall back to the remote top stations
                val remoteTopStations = getRemoteTopStations(25)
                ensureActive()
                // The remote list is posted as Success even when it is null or empty.
                mutableRecommended.postValue(AppAsyncRequest.Success(remoteTopStations))
            } catch (e: Exception) {
                ensureActive()
                mutableRecommended.postValue(AppAsyncRequest.Failed(e))
            }
        }
    }

    /**
     * The toggle runs before the second cancellation check. If the caller is cancelled during the
     * toggle, the change may already be applied while the caller gets CancellationException
     * instead of the result.
     */
    suspend fun toggleFavorite(item: UserSelectable): Boolean = withContext(Dispatchers.IO) {
        ensureActive()
        val result = useCase.toggleFavoriteSync(item)
        coroutineContext.ensureActive()
        result
    }

}
