/*
 * Loads the station regions once, when the view model is built, on the IO dispatcher, and
 * publishes each stage as a loading, success or failed request through read-only live data. The
 * job is kept so that onCleared can cancel it. The nested factory picks one of three view models
 * from the constructor overload used.
 */
package com.tordato.countryradios.screens.regions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.model.RegionData
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.screens.podcasts.PodcastDetailViewModel
import com.tordato.countryradios.screens.podcasts.PodcastsViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RegionsListViewModel(
    private val repository: CountryContentRepository
) : ViewModel() {

    private val mutableRegionsList = MutableLiveData<AppAsyncRequest<List<RegionData>>>()
    /**
     * Observers get only this read-only view. Every update goes through postValue on
     * mutableRegionsList, which also works from the background coroutine.
     */
    val regionsList: LiveData<AppAsyncRequest<List<RegionData>>> = mutableRegionsList.readOnly

    private var loadJob: Job? = null
    init {
        loadJob?.cancel()

        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        mutableRegionsList.postValue(AppAsyncRequest.Loading)
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.getStationRegions()
            }.onSuccess {
                // The isActive check stops a result from being posted after onCleared has
                // cancelled the job.
                if (isActive) mutableRegionsList.postValue(AppAsyncRequest.Success(it))
            }.onFailure {
                if (isActive) mutableRegionsList.postValue(AppAsyncRequest.Failed(it))
            }
        }
    }

    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * classId records which constructor ran, and create switches on it, casting repository back to
     * that constructor's type; for example, Factory(podcast) sets classId 1 and yields a
     * PodcastDetailViewModel.
     */
    class Factory private constructor(
        private val classId: Int,
        private val repository: Any
    ): ViewModelProvider.Factory {
        constructor(repository: CountryContentRepository):                  // classId = 0
                this(classId = 0, repository = repository)
        constructor(repository: Podcast):                                   // classId = 1
                this(classId = 1, repository = repository)
        constructor(repository: PodcastsRepository):                        // classId = 2
                this(classId = 2, repository = repository)

        /**
         * The result is cast to T whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when(classId) {
            0 -> RegionsListViewModel(repository as CountryContentRepository)
            1 -> PodcastDetailViewModel(repository as Podcast)
            else -> PodcastsViewModel() // the podcasts list model; it reads its repository itself
        } as T
    }
}
