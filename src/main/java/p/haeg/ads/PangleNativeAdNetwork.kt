/*
 * Adapts a Pangle native ad to the ad-quality base. setupAd builds the tracker and a
 * PangleBannerAdapter for the ad, and extractAdData reads that adapter's adSdk, so setupAd must
 * come first.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import org.json.JSONObject

class PangleNativeAdNetwork(mediationParams: MediationParams) :
    AdQualityAdapterBase<PAGNativeAd>(
        mediationParams
    ) {

    override fun getAdUnitOrNull(): Void? = null

    override fun extractAdData(nativeAd: PAGNativeAd, extractedData: JSONObject?): AdRequestParams {
        return AdRequestParams(
            adUnitId = getTagId(nativeAd),
            adSdk = adapter.adSdk
        )
    }

    override fun setupAd(nativeAd: PAGNativeAd) {
        // Only video media becomes NATIVE_VAST; every other media type falls back to NATIVE_AD.
        val adType = if (nativeAd.nativeAdData.mediaType ==
            PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
        ) AdType.NATIVE_VAST else AdType.NATIVE_AD

        tracker = NativeAdTracker()
        adapter = PangleBannerAdapter(
            extraData = MediatorExtraData(AdSdk.PANGLE, nativeAd, AdFormat.NATIVE, getTagId(nativeAd)),
            adType = adType,
            adFormat = AdFormat.NATIVE,
            adapterListener = NativeAdListener(nativeAd),
            adapterListenerWrapper = null,
            mediationParams = mediationParams,
        )

    }

    private fun getTagId(nativeAd: PAGNativeAd): String? {
        // Null when the extra info is missing, has no tag_id, or holds a non-String value there.
        return nativeAd.mediaExtraInfo?.get("tag_id") as? String
    }
}
