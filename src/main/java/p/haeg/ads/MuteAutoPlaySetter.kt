package p.haeg.ads

object MuteAutoPlaySetter {

    fun apply(enabled: Boolean) {
        val sdkManager = SdkManager
        sdkManager.setReportingEnabled(enabled)

        // The two flags exclude each other
        if (enabled) {
            sdkManager.setBackgroundEnabled(false)
        }
    }
}
