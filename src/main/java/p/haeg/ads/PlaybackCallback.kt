package p.haeg.ads

/** Hears what a player adapter found about an ad's playback. */
interface PlaybackCallback {
    fun onResult(result: Any?)
}
