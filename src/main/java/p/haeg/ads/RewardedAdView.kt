package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/** A rewarded ad on display: its ad object, the network's ad screens, and its extractor. */
class RewardedAdView(
    adView: Any?,
    val classNames: List<String>?,
    val eventBus: EventBus,
    val adFormat: AdFormat,
    val mediatorExtraData: MediatorExtraData,
    private var extractor: AdDataFinder<*>?,
) {
    private val adViewRef = WeakReference(adView)

    val adUnitId: String get() = mediatorExtraData.unitId

    fun adView(): Any? = adViewRef.get()

    fun onAdCleanup() {
        extractor?.release()
        extractor = null
        adViewRef.clear()
    }
}
