package com.garlano.android.fragment

/** What the cast session reports to the player (the cast callbacks call it). */
interface CastCallback {
    fun onPlaybackUpdated()
    fun onPlaybackFinished()
    fun onMediaLoaded()
    fun onRequestSucceeded()
}
