/*
 * Error screen state carrying a country code and an error type, with a short toString.
 */
package com.tordato.countryradios.screens.podcasts

internal data class PodcastErrorState(
    val countryCode: String, val type: ScreenErrorType
) : ScreenUiState {
    override fun toString(): String =
        "Error(countryCode=$countryCode, type=$type)"
}
