package p.haeg.ads

/** How the SDK was set up, as the dashboard shows it. */
sealed class AdSdkConfig {
    object Default : AdSdkConfig() {
        override fun toString(): String = "Default"
    }
}
