package com.garlano.ituner.media.service2.dependencies.quality

import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.StreamWrapper

/**
 * The play statistics of the item being played (written from RadioStatisticsRepositoryImpl and
 * the presenter that calls it): when a playable and each of its streams begin, prepare, fail or end.
 */
interface RadioStatisticsRepository {
    fun reportPlayableBegin(playable: Playable, statisticsOpenSource: String?)
    fun reportPlayableEndWithSuccess()
    fun reportPlayerError(playerTag: String, errorType: Int, errorCode: Int)
    fun reportPlayableParseError()
    fun reportWrapperBegin(wrapper: StreamWrapper)
    fun reportWrapperError()
    fun reportWrapperPrepared()
    fun reportWrapperHasMetadata()
}
