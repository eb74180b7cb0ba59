/*
 * Builds the network adapter for a rewarded ad. The rewarded flag picks the data source: markup
 * data read from pendingAd, or interstitial params read from adView. The data is stored on the
 * params so later readers see it, and its type picks the handler.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class RewardedAdFactory : AdapterFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val loadedAdapter: AdDataExtended2 = if (adNetworkParams.rewarded) {
            AdMarkupData(AdFormat.REWARDED).apply {
                loadFromAdView(WeakReference(adNetworkParams.pendingAd))
            }
        } else {
            InterstitialAdParams(AdFormat.REWARDED).apply {
                loadFromAdView(WeakReference(adNetworkParams.adView))
            }
        }
        adNetworkParams.loadedAdapter = loadedAdapter

        // dataType is read after loadFromAdView; JSON data gets the JSON handler and any other
        // type gets the default one.
        return when (loadedAdapter.dataType) {
            AdDataType.JSON -> JsonAdNetworkHandler(adNetworkParams)
            else -> DefaultAdNetworkHandler(adNetworkParams)
        }

    }
}
