/*
 * Loads a region's stations through the repository and posts a Success or Failed request to the
 * detail LiveData.
 */
package com.tordato.countryradios.screens.regions.detail

import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal fun RegionDetailViewModel.loadDetail(regionId: Long, coroutineScope: CoroutineScope) {
    try {
        val stations = repository.getStationsFromRegion(regionId, -1)
        if (coroutineScope.isActive) mutableDetailRequest.postValue(AppAsyncRequest.Success(stations))
    } catch (error: Throwable) {
        // Any Throwable, including cancellation, becomes Failed, but nothing is posted once the
        // scope is inactive.
        if (coroutineScope.isActive) mutableDetailRequest.postValue(AppAsyncRequest.Failed(error))
    }
}
