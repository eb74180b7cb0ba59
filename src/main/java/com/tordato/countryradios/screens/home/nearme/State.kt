package com.tordato.countryradios.screens.home.nearme

/**
 * What the near-me screen shows. Posted by the near-me view model and its load job, rendered by
 * NearMeFragment; SuccessState and FailedUnknownState carry data.
 */
sealed interface State

/** Held before the first load is started. */
object NearMeInitialState : State

/** Stations are being fetched for a saved location. */
object LoadingState : State

/** No saved location, permission granted: waiting for a location update. */
object WaitingForLocationState : State

/** No saved location and no permission: the screen asks for it. */
object RequestLocationPermissionsState : State
