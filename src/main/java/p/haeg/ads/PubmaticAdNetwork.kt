/*
 * Reports PubMatic as AdSdk.PUBMATIC and takes its version from OpenWrapSDK.getVersion. The SDK
 * counts as available only when the OpenWrapSDK class can be found.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.pubmatic.sdk.common.OpenWrapSDK

class PubmaticAdNetwork : AdNetworkBase() {

    override val sdk: AdSdk
        get() = AdSdk.PUBMATIC

    override fun getVersionName(): String {
        return OpenWrapSDK.getVersion()
    }

    override fun isAvailable(): Boolean {
        return ClassChecker.isClassAvailable("com.pubmatic.sdk.common.OpenWrapSDK")
    }
}
