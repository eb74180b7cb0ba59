package p.haeg.ads

object AutoPlayFlagSetter {
    fun apply(enabled: Boolean) {
        val sdkManager = SdkManager
        sdkManager.setBackgroundEnabled(enabled)

        // The two flags exclude each other
        if (enabled) {
            sdkManager.setReportingEnabled(false)
        }
    }
}
