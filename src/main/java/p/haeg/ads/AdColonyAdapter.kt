package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk

/**
 * AdColony SDK adapter.
 *
 * This adapter detects the presence of the AdColony SDK and exposes
 * metadata used internally by the SDK.
 *
 * @see AdSdk.ADCOLONY
 * @see ClassChecker.isClassPresent
 */
internal class AdColonyAdapter : AdSdkAdapter() {

    override val version: String get() = "4.8.0"

    override val sdk = AdSdk.ADCOLONY

    /**
     * Checked on every read; true only when the AdColony entry class is reported present.
     */
    override fun isAvailable(): Boolean = ClassChecker.isClassPresent("com.adcolony.sdk.AdColony")

}
