/*
 * Adapter that reports the InMobi SDK version and checks whether its main class is on the
 * classpath.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.inmobi.sdk.InMobiSdk

internal class InMobiAdapter : AdSdkAdapter() {
    override val sdk: AdSdk = AdSdk.INMOBI
    override val version: String get() = InMobiSdk.getVersion()
    override fun isAvailable(): Boolean = ClassUtils.isClassAvailable("com.inmobi.sdk.InMobiSdk")
}
