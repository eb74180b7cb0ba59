package p.haeg.ads

/** An ad network SDK the engine can wrap whose entry names its version getVersionName. */
abstract class AdNetworkBase : AdSdkAdapter() {
    abstract fun getVersionName(): String

    override val version: String get() = getVersionName()
}
