package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/** A banner's data: its view, creative, format, mediation data, data finder and event log. */
class BannerAdData(
    adView: Any,
    val creativeId: String?,
    val adFormat: AdFormat,
    val mediatorExtraData: MediatorExtraData,
    val adapter: AdDataFinder<*>,
    val eventLog: AdEventLog,
) {
    private val adViewRef = WeakReference(adView)

    fun adView(): Any? = adViewRef.get()
}
