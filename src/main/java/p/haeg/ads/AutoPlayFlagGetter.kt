/*
 * Reads SdkManager.backgroundEnabled, which enabling mute auto-play resets to false.
 */
package p.haeg.ads

object AutoPlayFlagGetter {
    fun getAutoPlayFlag(): Boolean {
        val sdkManager = SdkManager
        return sdkManager.backgroundEnabled
    }
}
