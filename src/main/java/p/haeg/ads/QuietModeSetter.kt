package p.haeg.ads

/** Reaches an ad's video player: asks for its info, which [QuietModeCallback] hears. */
interface QuietModeSetter {
    /** Null when the player cannot be asked. */
    fun requestPlayerInfo(data: Any, callback: QuietModeCallback): Unit?

    fun release()
}
