/*
 * Player mute state and mute result, with duration defaulting to -1 and videoUrl to null.
 */
package p.haeg.ads

data class PlayerInfo(
    val initialPlaybackState: MuteState,
    val wasAbleToMute: Boolean,
    val duration: Long = -1,
    val videoUrl: String? = null,
)
