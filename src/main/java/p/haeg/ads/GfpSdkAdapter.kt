/*
 * Exposes the GFP ad SDK to the adapter base: its version, a class presence check and its AdSdk
 * constant.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.naver.gfpsdk.GfpSdk

class GfpSdkAdapter : AdSdkAdapter() {

    /**
     * Computed on every read; any exception is logged and reported as 0.0.0 instead of thrown.
     */
    override val version: String get() {
        return try {
            val sdkProperties =
                GfpSdk.getSdkProperties()
            sdkProperties.sdkVersion
        } catch (e: Exception) {
            Logger.logError(e)
            "0.0.0"
        }
    }

    override fun isAvailable(): Boolean {
        return ClassUtils.isClassPresent("com.naver.gfpsdk.GfpSdk") &&
            ClassUtils.isClassPresent("com.naver.gfpsdk.properties.SdkProperties")
    }

    override val sdk: AdSdk get() = AdSdk.GFP
}
