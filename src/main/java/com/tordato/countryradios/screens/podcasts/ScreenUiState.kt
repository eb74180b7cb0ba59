package com.tordato.countryradios.screens.podcasts

// Written for the other version's podcast screen states: the types that
// PodcastSuccessState and PodcastErrorState name, with nothing more than those two files use.

/** What a screen shows for one country: its data ([PodcastSuccessState]) or an error ([PodcastErrorState]). */
internal sealed interface ScreenUiState

/** The kind of error a screen shows. */
interface ScreenErrorType

/** One item of the data a screen shows. */
interface DataModel
