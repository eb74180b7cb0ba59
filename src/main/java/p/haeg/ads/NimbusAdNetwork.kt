/*
 * Reports Nimbus as AdSdk.NIMBUS and reads its version from the SDK BuildConfig VERSION_NAME field
 * by reflection. The SDK counts as available only when that class can be found.
 */
package p.haeg.ads

import com.adsbynimbus.core.BuildConfig
import com.mibefen.sdk.engine.AdSdk

class NimbusAdNetwork : AdNetworkBase() {

    override val sdk: AdSdk
        get() = AdSdk.NIMBUS

    override fun getVersionName(): String {
        return AdNetworkRegistry.reflectionHelper.readStringField(BuildConfig::class.java, "VERSION_NAME")
    }

    override fun isAvailable(): Boolean {
        return ClassChecker.isClassAvailable("com.adsbynimbus.core.BuildConfig")
    }
}
