/*
 * Reports the X-Mediator SDK as available when its core BuildConfig class is present, with a fixed
 * version string.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk

internal class XMediatorSdkInfo : AdSdkAdapter() {

    override fun isAvailable(): Boolean {
        return ClassChecker.isClassPresent("com.etermax.xmediator.core.BuildConfig")
    }

    override val sdk: AdSdk = AdSdk.XMEDIATOR
    override val version: String
        get() = "1.3.0"

}
