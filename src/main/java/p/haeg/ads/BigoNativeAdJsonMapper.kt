/*
 * Turns a Bigo native ad into a JSON object of its text fields, creative type, and icon and video
 * flags. extractJson instead returns whatever JSON an ad data finder already holds.
 */
package p.haeg.ads

import org.json.JSONObject
import sg.bigo.ads.api.NativeAd

class BigoNativeAdJsonMapper() :
    AdDataExtractor {
    override fun toJson(ad: Any): JSONObject? {
        // The class check comes first, so the NativeAd type is only tested when the Bigo SDK is
        // present; any other object yields null.
        val nativeAd =
            if (ClassChecker.isClassPresent("sg.bigo.ads.api.NativeAd") && ad is NativeAd) ad else return null
        return JSONObject().apply {
            put("title", nativeAd.title)
            put("description", nativeAd.description)
            put("action", nativeAd.callToAction)
            put("type", nativeAd.creativeType?.name)
            put("advertiser", nativeAd.advertiser)
            put("warning", nativeAd.warning)
            put("hasIcon", nativeAd.hasIcon())
            // The key is added only when a controller exists, so a missing key means no video
            // controller.
            if (nativeAd.videoController != null) {
                put("has_video_controller", true)
            }
        }
    }

    override fun getDefaultData(): DataEnricher? {
        return super.getDefaultData()
    }

    override fun extractJson(nativeAd: Any, extractor: AdDataFinder<*>?): JSONObject? {
        // Null when there is no extractor or when its data is not a JSONObject.
        val data = extractor?.getData()
        return data as? JSONObject
    }
}
