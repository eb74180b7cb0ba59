package com.tordato.countryradios.screens.player

import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that fetches the data for the given id,
 * passing along the currently stored key.
 */
fun lookupStation(stationId: Long): suspend CoroutineScope.() -> Any? = {
    PodcastRepository.instance
    MyTunerApi.getPodcastEpisodeExtendedInfo(stationId, q.b_3)
}
