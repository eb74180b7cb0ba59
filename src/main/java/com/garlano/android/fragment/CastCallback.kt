package com.garlano.android.fragment

/**
 * What the cast session reports to the player (the cast callbacks call it); target is the
 * LocalRemotePlayer whose route callback hears the cast's load and playback errors.
 */
abstract class CastCallback(@JvmField val target: Any?) {
    abstract fun onPlaybackUpdated()
    abstract fun onPlaybackFinished()
    abstract fun onMediaLoaded()
    abstract fun onRequestSucceeded()
}
