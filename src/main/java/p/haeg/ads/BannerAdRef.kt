package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/** A banner the engine watches: its view, format, mediation data, its data finder and listener. */
internal class BannerAdRef(
    adView: Any,
    val creativeId: String?,
    val adFormat: AdFormat,
    val mediatorExtraData: MediatorExtraData,
    val adapter: BannerAdapterWrapper,
    val listener: Any?,
) {
    private val adViewRef = WeakReference(adView)

    fun adView(): Any? = adViewRef.get()
}
