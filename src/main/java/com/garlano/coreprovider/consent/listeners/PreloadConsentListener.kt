package com.garlano.coreprovider.consent.listeners

/**
 * Hears the start and the end of the consent info preload.
 */
interface PreloadConsentListener {
    fun onRequestStarted() {}

    fun onRequestFinished(preloadSuccess: Boolean, insideConsentRegion: Boolean, mustShowForm: Boolean)
}
