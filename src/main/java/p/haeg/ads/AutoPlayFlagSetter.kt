package p.haeg.ads

object AutoPlayFlagSetter {
    fun apply(enabled: Boolean) {
        val sdkManager = SdkManager
        sdkManager.backgroundEnabled = enabled

        // The two flags exclude each other
        if (enabled) {
            sdkManager.alternateMode = false
        }
    }
}
