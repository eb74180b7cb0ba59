/*
 * Drives the near-me radio screen by publishing screen states through a read-only LiveData and
 * filling it from background coroutines. The state starts as loading. loadItems checks for a saved
 * IP or GPS location and, when there is neither, asks for permission or waits. Otherwise it loads
 * nearby stations into a success or failure state. toggleFavorite flips a radio's favorite status
 * through a use case that shares the same user-content repository as the station loader.
 */
package com.tordato.countryradios.screens.home.nearme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.location.MytunerLocationManager
import com.garlano.ituner.repositories.AppContentRepository
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.tordato.countryradios.CountryRadiosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearMeViewModel : ViewModel() {
    val analyticsManager by lazy { ObfuscatedApplicationBase.instance.analyticsManager2 }
    /**
     * Lazy, so the repository construction waits until the first load or toggle.
     */
    private val userContent by lazy { UserContentRepository() }
    /**
     * Built on first access, and handed the same lazy userContent instance as favoritesUseCase, so
     * both work on one repository object.
     */
    private val contentRepository by lazy {
        AppContentRepository(
            CountryContentRepository(GetLastLocationAny),
            userContent
        )
    }
    private val favoritesUseCase by lazy {
        RecentFavoritesUseCase(
            userContent,
            PodcastsRepository,
            analyticsManager,
        )
    }
    /**
     * Written only with postValue, because every writer runs on an IO-dispatcher coroutine rather
     * than the main thread.
     */
    private val mutableUiState = MutableLiveData<State>()
    val uiState = mutableUiState.readOnly

    init {
        // Observers see loading before any loadItems call has finished.
        mutableUiState.postValue(LoadingState)
    }

    fun loadItems(hasPermission: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val lastIp = MytunerLocationManager.savedIpLocation
            val lastGps = MytunerLocationManager.savedGpsLocation
            // Only when both saved locations are null. For example, with no location saved,
            // hasPermission false posts RequestLocationPermissionsState and true posts
            // WaitingForLocationState, and no stations are fetched.
            if (lastIp == null && lastGps == null) {
                mutableUiState.postValue(
                    if (!hasPermission) RequestLocationPermissionsState
                    else WaitingForLocationState
                )
                return@launch
            }

            // Any Throwable, including cancellation, becomes FailedUnknownState carrying the permission
            // flag, so the screen can still offer the permission prompt.
            try {
                // Posted on every load that passes the location check, so a repeated call after a
                // failure shows loading again.
                mutableUiState.postValue(LoadingState)
                val stations = withContext(Dispatchers.IO) {
                    contentRepository.getNearMeStations()
                }

                mutableUiState.postValue(
                    SuccessState(
                        hasPermission = hasPermission,
                        data = stations,
                    )
                )
            } catch (e: Throwable) {
                mutableUiState.postValue(
                    FailedUnknownState(
                        hasPermission = hasPermission,
                        throwable = e,
                    )
                )
            }
        }
    }

    fun toggleFavorite(item: Radio) {
        viewModelScope.launch(Dispatchers.IO) {
            val wasAdded = favoritesUseCase.toggleFavoriteSync(item)
            // Only an addition fires the goal event; when the toggle removes the radio, nothing is
            // reported.
            if (wasAdded) CountryRadiosApplication.instance.facebookGoalEvents.addedRadioToFavorites()
        }
    }

    /** Makes the near-me screen's view model, which takes no arguments. */
    object Factory : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so create returns a NearMeViewModel whatever modelClass is
         * passed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NearMeViewModel() as T
    }
}
