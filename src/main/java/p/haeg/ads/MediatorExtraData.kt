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
    fun adSdk(): AdSdk = adSdk
    val adFormatName: String get() = adFormat.name

    /** What the engine found out about the ad: its data finder, config, extras. */
    var adapterData: Any? = null
    var adConfig: Any? = null
    var configId: String? = null
    var extras: android.os.BaseBundle? = null

    /** What the mediation told of the ad, where it told it: the serving network's name, the ad's id, placement, title and creative. */
    var networkName: String? = null
    var adId: String? = null
    var placementId: String? = null
    var titleValue: Any? = null
    var creativeId: String? = null

    /** What the mediation reports of the serving network and the ad's revenue. */
    var metadata: Any? = null
    var revenueInfo: Any? = null

    fun setNetworkPlacement(placement: String?) {
        placementId = placement
    }

    val adNetworkName: String? get() = networkName

    fun getAdRequestId(mediatorSdk: AdSdk, adSdk: AdSdk): String? = adId

    fun resolveAdId(mediatorSdk: AdSdk, adSdk: AdSdk): String? = getAdRequestId(mediatorSdk, adSdk)

    /** The ad's size: the format it was loaded in (the mediation gives no dimensions). */
    fun getAdSize(format: AdFormat): AdSize = AdSize(format)

    fun toAdSize(format: AdFormat): AdSize = getAdSize(format)

    val adView: Any? get() = adObject
    val adKey: String get() = unitId
    val mediatorVersion: String? get() = AdSdkRegistry.registry.getVersion(adSdk)

    fun release() {
        adObject = null
    }

    fun clear() = release()
}
