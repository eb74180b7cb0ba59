/*
 * Pulls bid details out of a PubMatic OpenWrap bid event and keeps them for later reads through
 * the extractor getters. bindBid fills the fields from the event, and the getters return what it
 * stored, or the UNKNOWN and empty defaults before any bind. clearContent drops the markup and
 * JSON but keeps bid info, creative id and both types.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.pubmatic.sdk.openwrap.core.POBBidEvent
import java.lang.ref.WeakReference
import org.json.JSONObject

class PubMaticBidData(val adFormat: AdFormat) : AdDataExtractor<Any>() {

    private var mraidContent: String? = null
    private var vastContent: String? = null
    private var bidInfo: BidInfo? = null
    private var data: JSONObject? = null

    private var creativeId: String = ""
    private var renderType: AdState = AdState.UNKNOWN
    private var dataType: AdDataType = AdDataType.UNKNOWN

    override fun reset() {

    }

    override fun bindBid(adView: WeakReference<Any>) {
        // Binding runs only while no creative id is stored; a null bid creative id is saved as an
        // empty string, so a later call can bind again. The class check keeps the PubMatic type
        // from being touched when that SDK is absent.
        if (creativeId.isBlank() && ClassChecker.isClassAvailable("com.pubmatic.sdk.openwrap.core.POBBidEvent")) {
            // A cleared reference or an object that is not a POBBidEvent yields null, leaving
            // every field unchanged.
            val POBBid = (adView.get() as? POBBidEvent)?.bid
            POBBid?.let { bid ->
                bidInfo = BidInfo(
                    bid.partnerName,
                    "openWrap",
                    bid.price,
                    "USD",
                    bid.creativeId
                )
                creativeId = bid.creativeId ?: ""
                renderType = if (bid.isVideo) {
                    AdState.VIDEO
                } else {
                    AdState.HTML
                }
                val renderableContent = bid.renderableContent
                // Case-insensitive, so "<vast version=...>" counts as VAST; any other markup,
                // including null content, is stored as MRAID.
                if (renderableContent?.startsWith("<VAST", true) == true ||
                    renderableContent?.startsWith("< VAST", true) == true
                ) {
                    dataType = AdDataType.VAST
                    vastContent = renderableContent
                } else {
                    dataType = AdDataType.MRAID
                    mraidContent = renderableContent
                }
            }
        }
    }

    override fun getDataType(): AdDataType {
        return dataType
    }

    override fun getRenderType(): AdState {
        return renderType
    }

    override fun getCreativeId(): String {
        return creativeId
    }

    override fun getMraidContent(): String? {
        return mraidContent
    }

    override fun getVastContent(): String? {
        return vastContent
    }

    override fun clearContent() {
        mraidContent = null
        vastContent = null
        data = null
    }

    override fun getData(): JSONObject? {
        return data
    }

    override fun getBidInfo(): BidInfo? {
        return bidInfo
    }
}
