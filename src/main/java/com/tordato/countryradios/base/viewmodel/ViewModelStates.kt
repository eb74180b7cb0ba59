package com.tordato.countryradios.base.viewmodel

/** A view model's request is running; the screens show their loading state. */
object LoadingState : ViewModelMarker

/** A view model's request came back with its data. */
data class Success<out T>(@JvmField val data: T) : ViewModelMarker

/** A view model's request failed with this error. */
data class Failure(@JvmField val throwable: Throwable) : ViewModelMarker
