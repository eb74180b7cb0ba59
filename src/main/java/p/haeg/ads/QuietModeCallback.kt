package p.haeg.ads

/** Hears the info of an ad's video player (null when it has none). */
interface QuietModeCallback {
    fun onPlayerInfo(playerInfo: PlayerInfo2?)
}
