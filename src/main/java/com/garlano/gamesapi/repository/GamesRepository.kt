package com.garlano.gamesapi.repository

import com.garlano.gamesapi.GamesApiHolder

/**
 * The games integration as MyApplication reports to it: the app's process created, started and
 * stopped, and each interstitial shown. The games server is not part of the app, so the reports
 * are kept here on the integration's holder.
 */
class GamesRepository(val holder: GamesApiHolder) {

    /** Whether the app is in the foreground, as the last start or stop said. */
    @Volatile
    var appStarted = false
        private set

    /** The interstitials shown since the process was created. */
    @Volatile
    var interstitials = 0
        private set

    suspend fun onAppCreated() {
        appStarted = false
        interstitials = 0
    }

    suspend fun onAppStarted() {
        appStarted = true
    }

    suspend fun onAppStopped() {
        appStarted = false
    }

    fun registerInterstitial() {
        interstitials++
    }
}
