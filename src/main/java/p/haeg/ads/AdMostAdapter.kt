/*
 * Describes the AdMost SDK to the adapter base: the ADMOST identifier, the version from the AdMost
 * singleton, and availability found by looking up a class name.
 */
package p.haeg.ads

import admost.sdk.base.AdMost
import com.mibefen.sdk.engine.AdSdk

internal class AdMostAdapter : AdSdkAdapter() {

    override val sdk: AdSdk = AdSdk.ADMOST

    override val version: String
        get() = AdMost.getInstance().version

    override fun isAvailable(): Boolean = ClassChecker.isClassPresent(
        "admost.sdk.base.AdMost_"
    )
}
