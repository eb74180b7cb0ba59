/*
 * Reports the InMobi SDK version and whether its main class is available, under the INMOBI
 * identifier.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.inmobi.sdk.InMobiSdk

internal class InMobiAdapter : AdSdkAdapter() {
    override val adSdk: AdSdk = AdSdk.INMOBI
    override val version: String get() = InMobiSdk.getVersion()
    override val isInstalled: Boolean get() = ClassUtils.isClassAvailable("com.inmobi.sdk.InMobiSdk")
}
