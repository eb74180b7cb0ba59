package com.tordato.countryradios.screens.player

import androidx.lifecycle.viewModelScope
import com.garlano.mytuner.dataprovider.api.APIResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Posts the episode's transcript segments (from its extended info; null when it has none) to [PlaybackViewModel.liveData]. */
fun PlaybackViewModel.loadTranscript(episodeId: Long) {
    viewModelScope.launch(Dispatchers.IO) {
        val info = lookupStation(episodeId).invoke(this) as APIResponse.APIExtendedInfo?
        liveData.postValue(info?.transcriptSegments)
    }
}
