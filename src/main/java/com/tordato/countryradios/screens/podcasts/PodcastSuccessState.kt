/*
 * Success screen state carrying a country code and its data models, with a short toString.
 */
package com.tordato.countryradios.screens.podcasts

internal data class PodcastSuccessState(
    val countryCode: String, val data: List<DataModel>
) : ScreenUiState {
    override fun toString(): String =
        "Success(countryCode=$countryCode, data=$data)"
}
