package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk

internal class XMediatorSdkInfo : AdNetworkBase() {

    override fun isSdkAvailable(): Boolean {
        // Presence of this class is the only availability test.
        return ClassChecker.isClassPresent("com.etermax.xmediator.core.BuildConfig")
    }

    override val adSdk: AdSdk = AdSdk.XMEDIATOR
    /**
     * A fixed string, not read from the SDK.
     */
    override val version: String
        get() = "1.3.0"

}
