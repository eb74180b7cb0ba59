/*
 * Runs one near-me load and posts each resulting state into the view model's mutableState. A saved
 * IP or GPS location is required: with either one it posts LoadingState, then SuccessState or
 * FailedUnknownState. With neither, it posts RequestLocationPermissionsState, or
 * WaitingForLocationState if permission is already held.
 */
package com.tordato.countryradios.screens.home.nearme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garlano.ituner.location.LocationHelper

class LoadNearbyStationsJob(
    val hasPermission: Boolean,
    val viewModel: NearMeViewModel,
) {
    suspend fun run() {
        val state = viewModel.mutableState
        val locationIP = LocationHelper.getSavedIpLocation()
        val locationGPS = LocationHelper.getSavedGpsLocation()
        if (locationIP != null || locationGPS != null) {
            try {
                state.postValue(LoadingState)
                // loadStations runs on the IO dispatcher; any throwable it raises is caught below
                // and posted as FailedUnknownState with that error.
                val data = withContext(Dispatchers.IO) {
                    viewModel.loadStations()
                }
                viewModel.mutableState.postValue(SuccessState(hasPermission, data))
            } catch (e: Throwable) {
                state.postValue(FailedUnknownState(hasPermission, e))
            }
        } else if (!hasPermission) {
            state.postValue(RequestLocationPermissionsState)
        } else {
            state.postValue(WaitingForLocationState)
        }
    }
}
