/*
 * Identifies the AppLovin SDK, reports its version from AppLovinSdk.VERSION, and treats the SDK as
 * available when its main class can be found.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.applovin.sdk.AppLovinSdk

class AppLovinAdapter : AdSdkAdapter() {

    override val sdk = AdSdk.APPLOVIN
    override val version: String get() = Companion.version

    companion object {
        val version: String get() = AppLovinSdk.VERSION
    }

    public override fun isAvailable(): Boolean {
        return ClassChecker.isClassAvailable(
            "com.applovin.sdk.AppLovinSdk"
        )
    }
}
