package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import org.json.JSONObject

/** Reads a bid's creative: its markup (MRAID or VAST), creative id and bid. */
abstract class AdDataExtractor<T> {

    abstract fun bindBid(adView: WeakReference<T>)

    abstract fun getDataType(): AdDataType

    abstract fun getRenderType(): AdState

    abstract fun getCreativeId(): String

    abstract fun getMraidContent(): String?

    abstract fun getVastContent(): String?

    abstract fun clearContent()

    abstract fun getData(): JSONObject?

    abstract fun getBidInfo(): BidInfo?

    open fun reset() {}
}
