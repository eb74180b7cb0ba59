/*
 * Whether an ad's player started playback muted or with sound.
 */
package p.haeg.ads

enum class MuteState {
    Muted,
    UnMuted
}
