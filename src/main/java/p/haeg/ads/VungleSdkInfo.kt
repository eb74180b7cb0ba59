/*
 * Describes the Vungle SDK to the adapter layer, reading its version from a static BuildConfig
 * field and judging availability by whether a named class loads.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.vungle.ads.BuildConfig

class VungleSdkInfo : AdSdkAdapter() {

    private val adSdk = AdSdk.VUNGLE

    override val sdk: AdSdk get() = adSdk

    override val version: String get() {
        return AdNetworkRegistry.getStaticString(BuildConfig::class.java, "VERSION_NAME")
    }

    override fun isAvailable(): Boolean {
        return ClassChecker.isClassLoadable("com.vungle.ads.VungleAds")
    }

}
