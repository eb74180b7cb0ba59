package p.haeg.ads

/** An ad's video player: its duration (ms), whether it started muted, the video it plays. */
data class PlayerInfo2(val duration: Long, val initialPlaybackState: MuteState, val videoUrl: String?)
