package com.garlano.coreprovider.ads.interstitials

/**
 * The load states of a [RequestInfo], kept as its int `state` (its toString names them).
 */
object RequestState {
    const val NOT_LOADED = 1
    const val LOADING = 2
    const val LOADED = 3
    const val LOAD_ERROR = 4
}
