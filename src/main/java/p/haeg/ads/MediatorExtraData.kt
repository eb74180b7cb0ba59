package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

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

    fun release() {
        adObject = null
    }
}
