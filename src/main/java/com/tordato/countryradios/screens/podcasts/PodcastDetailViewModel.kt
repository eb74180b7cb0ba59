/*
 * Loads a podcast's episodes and description on the IO dispatcher and publishes the outcome as
 * AppAsyncRequest states on a read-only LiveData. The first load starts as soon as the view model
 * is built, and later calls to loadData replace any load still running. Favourite toggling runs on
 * IO without waiting for a result, and onCleared cancels the current load.
 */
package com.tordato.countryradios.screens.podcasts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PodcastDetailViewModel(private val podcast: Podcast) : ViewModel() {

    /**
     * Holds only the latest load; it is cancelled before a new one starts, so an older result
     * cannot overwrite a newer one.
     */
    private var loadJob: Job? = null
    private val mutableDetailRequest = MutableLiveData<Any>()
    val detailRequest: LiveData<Any> = mutableDetailRequest.readOnly

    init {
        loadData()
    }

    fun loadData() {
        loadJob?.cancel()
        // postValue works from any thread, and the results below are posted from an IO thread.
        mutableDetailRequest.postValue(AppAsyncRequest.Loading)
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns repository exceptions into Failed; the isActive checks keep a
            // cancelled load from publishing either outcome.
            runCatching {
                val id = podcast.id
                val episodes = PodcastsRepository.getEpisodesForPodcast(id, true)
                // Missing podcast info gives an empty description rather than a failure.
                val description = PodcastsRepository.getPodcastInfo(id)?.description ?: ""
                PodcastDetailData(description, episodes)
            }.onSuccess { data ->
                if (isActive) {
                    mutableDetailRequest.postValue(AppAsyncRequest.Success(data))
                }
            }.onFailure { e ->
                if (isActive) {
                    mutableDetailRequest.postValue(AppAsyncRequest.Failed(e))
                }
            }
        }
    }

    /** The podcast's favourite state flips (the user-selection broadcast updates the star). */
    fun toggleFavorite() {
        viewModelScope.launch(Dispatchers.IO) { com.garlano.ituner.repositories.UserContentRepository().toggleFavorite(podcast) }
    }

    /** Makes the view model of the podcast its screen shows. */
    class Factory(private val podcast: Podcast) : androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PodcastDetailViewModel(podcast) as T
    }

    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
    }
}
