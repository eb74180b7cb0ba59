/*
 * Supplies only Prebid data to in-app bidding. The Amazon and Nimbus lookups always return null,
 * and the same prebid data is returned for every format and unit id.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

class PrebidBiddingAdapter(private val prebidData: Any?) : InAppBidding {
    override fun getAmazonObject(adFormat: AdFormat, mediationAdUnitId: String): Void? = null

    override fun getNimbusObject(adFormat: AdFormat, mediationAdUnitId: String): Void? = null

    override fun getPrebidObject(adFormat: AdFormat, mediationAdUnitId: String): Any? {
        return prebidData
    }
}
