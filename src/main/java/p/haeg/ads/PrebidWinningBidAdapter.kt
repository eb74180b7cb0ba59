/*
 * Reads the ad markup and creative id from a Prebid winning bid while the ad data type is still
 * unknown. The bid is taken from the bid response of a banner view, an interstitial unit or a
 * rewarded unit.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import org.prebid.mobile.api.rendering.BannerView
import org.prebid.mobile.api.rendering.InterstitialAdUnit
import org.prebid.mobile.api.rendering.RewardedAdUnit
import org.prebid.mobile.rendering.bidding.data.bid.Bid

class PrebidWinningBidAdapter(
    adNetworkParams: AdNetworkParams
) : PrebidAdapterBase(adNetworkParams) {

    override fun extractBid(adView: WeakReference<Any>) {
        try {
            // Skips extraction once a data type is known, which keeps any markup set earlier.
            if (getAdDataType() != AdDataType.UNKNOWN) return
            if (adView.get() == null)
                return

            val winningBid: Bid? = when (adView.get()) {
                is BannerView -> (adView.get() as BannerView).bidResponse.winningBid
                is InterstitialAdUnit -> (adView.get() as InterstitialAdUnit).bidResponse.winningBid
                is RewardedAdUnit -> (adView.get() as RewardedAdUnit).bidResponse.winningBid
                else -> null
            }

            // Other view types or a null winning bid leave the markup and creative id unchanged.
            // Any exception thrown during extraction is caught and ignored.
            if (winningBid != null) {
                setAdMarkup(winningBid.adm)
                setCreativeId(winningBid.crid)
            }
        } catch (e: Exception) {
        }
    }
}
