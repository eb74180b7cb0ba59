/*
 * Runs a remote search for a query and publishes its progress and outcome as LiveData. search()
 * posts a loading state, fetches results on an IO coroutine, resolves stations and podcasts in
 * parallel through userContentUseCase, and then posts a success or failure. Mediators translate
 * those states into AppAsyncRequest values and translate search events into generic UI events.
 * Clicking an item posts a selection event and, on a background coroutine, sends search feedback
 * for the first click on each set of results, matched by the search id stored when those results
 * were posted.
 */
package com.tordato.countryradios.screens.search

import androidx.appcompat.app.h0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.search.SearchRepository
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.tordato.countryradios.screens.common.UiPlayerState
import com.tordato.countryradios.screens.common.ContextChangedEvent
import com.tordato.countryradios.screens.common.RefreshEvent
import com.tordato.countryradios.screens.common.UiGenericEvent
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.base.viewmodel.ViewModelMarker
import com.tordato.radios.egypt.R
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class SearchViewModel(private val app: h0, val userContentUseCase: UserContentUseCase, private val gamesApi: GamesApiHolder) : ViewModel() {
    /**
     * The repository comes from a shared instance, so this view model does not own it.
     */
    private val searchRepository = SearchRepository.instance

    /**
     * Holds LoadingState, Success<SearchResultResolved> or Failure; search() writes it only
     * through postValue so it can be set from the IO coroutine.
     */
    private val stateLiveData = MutableLiveData<ViewModelMarker>()
    val exposedState: LiveData<ViewModelMarker> = stateLiveData

    /**
     * exposedResults and playerState expose this same object as read-only LiveData.
     */
    val resultsLiveData = MutableLiveData<UiPlayerState>()
    val exposedResults: LiveData<UiPlayerState> = resultsLiveData

    /**
     * LiveEvent hands each posted value to observers once instead of replaying the latest one to
     * new observers.
     */
    private val searchEvent = LiveEvent<Any?>()
    val exposedSearchEvent: LiveData<Any?> = searchEvent

    private val itemEvent = LiveEvent<Any?>()
    val exposedItemEvent: LiveData<Any?> = itemEvent

    // The same search, states and events in the forms the other version's short results page
    // (SearchResultFragment) reads, so both forms of the page show the same results.
    val searchState: LiveData<AppAsyncRequest<SearchResultResolved>> = MediatorLiveData<AppAsyncRequest<SearchResultResolved>>().apply {
        @Suppress("UNCHECKED_CAST")
        addSource(stateLiveData) {
            when (it) {
                is LoadingState -> value = AppAsyncRequest.Loading
                is Success<*> -> value = AppAsyncRequest.Success((it as Success<SearchResultResolved>).data)
                is Failure -> value = AppAsyncRequest.Failed(it.throwable)
            }
        }
    }

    val playerState: LiveData<UiPlayerState> = resultsLiveData

    val genericEvent: LiveData<UiGenericEvent> = MediatorLiveData<UiGenericEvent>().apply {
        addSource(searchEvent) {
            // Events other than these two are dropped, and the mediator keeps its last mapped
            // value.
            when (it) {
                RefreshEvent -> value = UiGenericEvent.UserSelectableChanged
                ContextChangedEvent -> value = UiGenericEvent.ListPresentationTypeChanged
            }
        }
    }

    private var searchJob: Job? = null
    /**
     * Search id of the latest posted results; the first reported click clears it so later clicks
     * on the same results send nothing, and it is atomic because reports run on another coroutine.
     */
    private val lastSearchToken = AtomicReference<String?>()

    companion object {
        private const val REPORT_SEARCH_ITEM_TYPE_STATION = 1
        private const val REPORT_SEARCH_ITEM_TYPE_PODCAST = 2

        fun reportSearchItemClick(viewModel: SearchViewModel, position: Int, item: MediaItem) {
            // Items that are neither Podcast nor Radio return here without any report.
            val type = when (item) {
                is Podcast -> REPORT_SEARCH_ITEM_TYPE_PODCAST
                is Radio -> REPORT_SEARCH_ITEM_TYPE_STATION
                else -> return
            }
            val objectId = item.objectId
            @Suppress("UNCHECKED_CAST") val searchKey = (viewModel.stateLiveData.value as? Success<SearchResultResolved>)?.data?.searchUuid

            // only the first click after a search is reported
            if (searchKey?.isNotBlank() == true && viewModel.lastSearchToken.getAndSet(null) == searchKey) {
                val cachedKey: String? = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.b
                // Position is sent one-based, so the item at index 0 is reported as 1.
                MyTunerApi.searchFeedback(position + 1, cachedKey, type.toString(), searchKey, objectId)
            }
        }
    }

    fun search(query: String, gamesEnabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val previousValue = (stateLiveData.value as? Success<SearchResultResolved>)?.data
        // Repeats of the last successful query are skipped while its result is at most 30 minutes
        // old; toMinutes truncates, so an age of 30 min 59 s still counts as 30 and is skipped.
        if (previousValue != null && previousValue.query == query &&
            TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - previousValue.timestamp) <= 30L
        ) {
            return
        }

        // Cancelling the old job keeps it from posting after this search, because each post below
        // first checks isActive.
        searchJob?.cancel()
        stateLiveData.postValue(LoadingState)

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val context = ObfuscatedApplicationBase.instance.applicationContext
                val deviceToken = _COROUTINE.a.p(R.string.pref_key_other_device_token, context, "")

                val result = searchRepository.searchRemote(
                    query,
                    deviceToken
                )

                if (result == null) {
                    // A cancelled, superseded search posts nothing, so it cannot overwrite the
                    // newer search's state.
                    if (isActive) {
                        stateLiveData.postValue(Failure(RuntimeException("Search results for \"${query}\" came back null")))
                    }
                } else {
                    // Both lists resolve concurrently as children of the search job, so cancelling
                    // the job cancels both.
                    val stations = async { userContentUseCase.stations(result) }
                    val podcasts = async { userContentUseCase.podcasts(result) }
                    val stationsList = stations.await()
                    val podcastsList = podcasts.await()
                    if (isActive) {
                        val cachedKey = result.searchUuid as String
                        val resolved = SearchResultResolved(
                            query,
                            System.currentTimeMillis(),
                            cachedKey,
                            stationsList,
                            podcastsList
                        )
                        // The token is stored before Success is posted, so a click on the new
                        // results finds a matching id.
                        lastSearchToken.set(cachedKey)
                        stateLiveData.postValue(Success(resolved))
                    }
                }
            } catch (e: Exception) {
                // Cancellation surfaces here as a CancellationException, and the isActive check
                // stops it from being posted as a Failure.
                if (isActive) {
                    stateLiveData.postValue(Failure(e))
                }
            }
        }
    }

    fun onItemClicked(position: Int, item: MediaItem) {
        // The report runs off the calling thread, and the selection event below is posted without
        // waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            reportSearchItemClick(this@SearchViewModel, position, item)
        }
        itemEvent.postValue(SelectedListItem(item))
    }

    override fun onCleared() {
        // Stops any in-flight search so it posts nothing after the view model is cleared.
        searchJob?.cancel()
        searchJob = null
    }
}
