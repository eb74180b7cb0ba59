/*
 * Reads SdkManager.alternateMode, which enabling auto-play resets to false.
 */
package p.haeg.ads

object MuteAutoPlayGetter {
    fun getMuteAutoPlay(): Boolean {
        val sdkManager = SdkManager
        return sdkManager.alternateMode
    }
}
