package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import sdk.core.ads.AdSdkRegistry

/** Which ad a mediation handed the engine: the mediation, the ad object, its format and unit. */
class MediatorExtraData @JvmOverloads constructor(
    val adSdk: AdSdk,
    adObject: Any?,
    val adFormat: AdFormat,
    val unitId: String = "",
) {
    var adObject: Any? = adObject
        private set

    val mediatorSdk: AdSdk get() = adSdk
    val adUnitId: String get() = unitId
    val sdk: AdSdk get() = adSdk
    val adFormatName: String get() = adFormat.name

    /** What the engine found out about the ad: its data finder, config, extras. */
    var adapterData: Any? = null
    var adConfig: Any? = null
    var configId: String? = null
    var extras: android.os.BaseBundle? = null

    val adView: Any? get() = adObject
    val adKey: String get() = unitId
    val mediatorVersion: String? get() = AdSdkRegistry.registry.getVersion(adSdk)

    fun release() {
        adObject = null
    }
}
