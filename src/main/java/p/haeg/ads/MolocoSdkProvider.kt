/*
 * Reports the Moloco SDK to the adapter layer: it counts as available when its BuildConfig class
 * can be found, and its version is read from that class's SDK_VERSION_NAME field.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.moloco.sdk.BuildConfig

class MolocoSdkProvider() : AdSdkAdapter() {
    override val sdk: AdSdk
        get() = AdSdk.MOLOCO

    override fun isAvailable(): Boolean {
        return ClassChecker.isClassAvailable("com.moloco.sdk.BuildConfig")
    }

    override val version: String
        get() = AdNetworkRegistry.getFieldValue(
            BuildConfig::class.java,
            "SDK_VERSION_NAME"
        )
}
