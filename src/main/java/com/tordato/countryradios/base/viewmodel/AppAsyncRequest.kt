package com.tordato.countryradios.base.viewmodel

/** The state of a screen's asynchronous request, as its live data posts it. */
sealed class AppAsyncRequest<out T> {
    object Loading : AppAsyncRequest<Nothing>()

    data class Success<out T>(val data: T) : AppAsyncRequest<T>()

    data class Failed(val throwable: Throwable) : AppAsyncRequest<Nothing>()
}
