package com.tordato.countryradios.screens.podcasts

import androidx.lifecycle.viewModelScope
import com.tordato.countryradios.screens.player.lookupStation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the episode's AI summary from the catalogue (chapters, highlights, transcript segments) and
 * posts it to [PodcastEpisodeViewModel.episodes]; null when the catalogue has none.
 */
fun PodcastEpisodeViewModel.fetchEpisodeInsights(episodeId: Long) {
    viewModelScope.launch(Dispatchers.IO) {
        episodes.postValue(lookupStation(episodeId).invoke(this))
    }
}
