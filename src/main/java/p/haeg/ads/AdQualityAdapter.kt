/*
 * Adapts an ad-quality native ad to the shared adapter base. initAdapter builds a new tracker and
 * an ad holder from the mediation params. buildPlayerParams then reads the ad unit id and SDK back
 * out of that holder.
 */
package p.haeg.ads

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import org.json.JSONObject

internal class AdQualityAdapter(
    private val mediationParams: MediationParams
) : AdQualityAdapterBase<AdQualityAdNetworkProperties>(mediationParams) {

    override fun getNullResult(): Nothing? {
        return null
    }

    override fun initAdapter(nativeAd: AdQualityAdNetworkProperties) {
        tracker = AdQualityTracker()
        adHolder = AdQualityAdHolder(
            mediationParams.getMediatorExtraData(),
            mediationParams.getEventBus(),
            nativeAd,
            AdQualityMetaDataExtractor(nativeAd)
        )
    }

    /**
     * Relies on initAdapter having assigned adHolder first. Neither nativeAd nor extractedData is
     * read here.
     */
    override fun buildPlayerParams(
        nativeAd: AdQualityAdNetworkProperties,
        extractedData: JSONObject?
    ): AdRequestParams? =
        AdRequestParams(
            adHolder.getAdUnitId(),
            adHolder.getAdSdk()
        )
}
