package com.garlano.ituner.media.service2.dependencies.android

/**
 * The wake and Wi-Fi locks held while a stream plays.
 */
interface DeviceLocks {
    fun acquire()

    fun release()
}
