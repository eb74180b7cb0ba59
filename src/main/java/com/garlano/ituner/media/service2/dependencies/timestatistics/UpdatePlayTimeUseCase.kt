package com.garlano.ituner.media.service2.dependencies.timestatistics

/**
 * Measures how long a stream plays and adds it to the stored total and session play times.
 */
interface UpdatePlayTimeUseCase {
    fun startTracking()

    fun stopAndSync()

    fun reset()
}
