package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk

/** An ad network SDK that the engine can wrap: which one, its version, whether the app holds it. */
abstract class AdSdkAdapter {
    abstract val sdk: AdSdk
    abstract val version: String
    abstract fun isAvailable(): Boolean
}
