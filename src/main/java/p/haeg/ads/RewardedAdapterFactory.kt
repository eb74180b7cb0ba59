/*
 * Picks the rewarded adapter from PubMatic bid data bound weakly to the ad view: VAST gets
 * VastAdapter, any other type DefaultRewardedAdapter.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class RewardedAdapterFactory : AdapterCreator {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val bidData = PubMaticBidData(AdFormat.REWARDED)
        bidData.bindBid(WeakReference(adNetworkParams.adView))
        // Attached before either adapter receives the params.
        adNetworkParams.setBidData(bidData)
        return when (bidData.getDataType()) {
            AdDataType.VAST -> VastAdapter(adNetworkParams)
            else -> DefaultRewardedAdapter(adNetworkParams)
        }
    }
}
