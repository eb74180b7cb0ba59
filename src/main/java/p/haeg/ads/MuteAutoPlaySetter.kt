package p.haeg.ads

object MuteAutoPlaySetter {

    fun apply(enabled: Boolean) {
        val sdkManager = SdkManager
        sdkManager.alternateMode = enabled

        // The two flags exclude each other
        if (enabled) {
            sdkManager.backgroundEnabled = false
        }
    }
}
