/*
 * Loads the recent items into a LiveData that moves through Loading and then Success or Failed.
 * The first load starts at construction, and loadItems starts another each time it is called.
 * Repositories are created lazily, and one UserContentRepository instance is shared by
 * contentRepository and favoritesUseCase, so recents and favorite toggles work on the same user
 * content.
 */
package com.tordato.countryradios.screens.home.recents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.AppContentRepository
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest

import kotlinx.coroutines.launch

class HomeRecentsViewModel : ViewModel() {


    val analyticsManager by lazy { ObfuscatedApplicationBase.instance.analyticsManager2 }

    private val userContent by lazy { UserContentRepository() }
    private val contentRepository  by lazy {
        AppContentRepository(
            countryContent = CountryContentRepository(GetLastLocationAny),
            userContent = userContent
        )
    }


    /**
     * Public so the toggleFavorite extension can reach it.
     */
    val favoritesUseCase  by lazy {
        RecentFavoritesUseCase(userContent, PodcastsRepository, analyticsManager)
    }


    private val _items = MutableLiveData<AppAsyncRequest<List<UserSelectable>>>()

    /**
     * Placed after _items so that property is initialized when loadItems writes to it;
     * viewModelScope runs on the main dispatcher and may start the body at once.
     */
    init {
        loadItems()
    }

    val items: LiveData<AppAsyncRequest<List<UserSelectable>>> = _items.readOnly


    fun loadItems() {
        viewModelScope.launch {
            _items.value = AppAsyncRequest.Loading
            try {
                // Maps each recent to its selectable and removes duplicates by equals, keeping the
                // first one: [A, B, A] becomes [A, B]. Any throwable becomes Failed.
                val items = contentRepository.recents
                    .map { it.selectable }
                    .distinct()
                _items.value = AppAsyncRequest.Success(items)
            } catch (e: Throwable) {
                _items.value = AppAsyncRequest.Failed(e)
            }
        }
    }

}
