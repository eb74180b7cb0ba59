/*
 * Loads the region list once when created, then the stations for the chosen region, and publishes
 * each through its own LiveData as Loading, Success or Failed. The init block resolves regionId
 * against the loaded regions and starts reloadStations only after the regions succeed, so stations
 * are never requested for an unresolved region. reloadStations, selectRegion and
 * refreshUserContent share regionId and stationsJob. Each reload cancels the earlier station job,
 * so only the newest result reaches stations.
 */
package com.tordato.countryradios.screens.stations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.model.RegionData
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Failed
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Loading
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Success
import com.tordato.radios.egypt.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StationsViewModel internal constructor(
    private var regionId: Long,
    private val repository: CountryContentRepository,
    val favoritesUseCase: RecentFavoritesUseCase
) : ViewModel() {

    /**
     * Holds the latest station load so that the next reload can cancel it before starting its own.
     */
    private var stationsJob: Job? = null
    private val mutableRegions = MutableLiveData<AppAsyncRequest<*>>()
    val regions: LiveData<AppAsyncRequest<*>> = mutableRegions.readOnly
    private val mutableStations = MutableLiveData<AppAsyncRequest<*>>()
    val stations: LiveData<AppAsyncRequest<*>> = mutableStations.readOnly

    init {
        viewModelScope.launch {
            stationsJob?.cancel("Will reload regions")
            mutableRegions.value = Loading
            try {
                val dataResult = withContext(Dispatchers.IO) {
                    // Load the regions and pick the selected one, falling back to the first
                    val regions = repository.getStationRegions()
                    // An unknown regionId falls back to index 0, or to -1 when the list is empty.
                    // regionId follows the chosen region, so stations load for the region shown.
                    val regionIndex = regions.indexOfFirst { it.id == regionId }
                        .takeIf { it != -1 } ?: regions.firstOrNull()?.let { 0 } ?: -1
                    regions.getOrNull(regionIndex)?.let { regionId = it.id }
                    RegionsUiData(
                        regionIndex,
                        regions,
                        repository.hasStationsByRegions()
                    )
                }
                mutableRegions.value = Success(dataResult)
                // Runs only after the regions succeed; if they fail, stations stays without a
                // value.
                reloadStations()
            } catch (e: Throwable) {
                mutableRegions.value = Failed(e)
            }
        }
    }

    fun reloadStations() = viewModelScope.launch {
        stationsJob?.cancel("Will reload stations")
        // The inner launch is a child of the outer coroutine. Cancelling it at any suspension
        // point stops it before it writes its result.
        stationsJob = launch {
            mutableStations.value = Loading
            // Acts as a debounce: if selectRegion is called twice within 300 ms, the first job is
            // cancelled during this delay, and only the second one queries the repository.
            delay(300)
            val stationResult = try {
                Success(withContext(Dispatchers.IO) {
                    // When stations are not grouped by region, the top stations are loaded and
                    // regionId is ignored.
                    if (!repository.hasStationsByRegions())
                        repository.getTopStations(limit = -1)
                    else
                        repository.getStationsFromRegion(regionId, limit = -1)
                })
            } catch (e: Throwable) {
                Failed(e)
            }
            // viewModelScope runs on the main dispatcher, so value can be set directly here after
            // withContext returns.
            mutableStations.value = stationResult
        }
    }

    /** The spinner's region: remembered for the next visit, its stations loaded. */
    fun selectRegion(item: Any?) {
        // Items that are not RegionData, including null, are ignored, and no reload happens.
        val region = item as? RegionData ?: return
        regionId = region.id
        PreferencesHelpers.setLongSetting(
            ObfuscatedApplicationBase.instance, R.string.pref_key_cr_current_radio_list, regionId
        )
        reloadStations()
    }

    /** Favourites or recents changed: the stations are read again. */
    fun refreshUserContent() {
        reloadStations()
    }

    class Factory(
        private val regionId: Long,
        private val repository: CountryContentRepository,
        private val favoritesUseCase: RecentFavoritesUseCase
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: a StationsViewModel is returned whatever modelClass asks for,
            // so callers must request this class.
            return StationsViewModel(regionId, repository, favoritesUseCase) as T
        }
    }

}
