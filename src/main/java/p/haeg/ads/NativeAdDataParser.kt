/*
 * Turns a native ad object into JSON. extractJsonData returns whatever JSONObject the given finder
 * yields, and buildBannerJson copies the banner's text fields, its video flag and any non-blank
 * icon and image URLs.
 */
package p.haeg.ads

import com.my.target.nativeads.NativeAd
import org.json.JSONObject

class NativeAdDataParser : AdDataExtractor {

    override fun extractJsonData(nativeAd: Any, extractor: AdDataFinder<out Any>?): JSONObject? {
        return extractor?.getData() as? JSONObject?
    }

    override fun buildBannerJson(nativeAd: Any): JSONObject {
        return JSONObject().apply {
            // An object that is not a NativeAd, or a NativeAd without a banner, yields an empty
            // JSONObject.
            val nativeBanner = (nativeAd as? NativeAd)?.banner
            nativeBanner?.let {
                put("description", it.description)
                put("category", it.category)
                put("domain", it.domain)
                put("action_text", it.ctaText)
                put("title", it.title)
                put("has_video", it.hasVideo())
                (it.icon?.url.takeIf { it?.isNotBlank() == true })?.let { icon ->
                    put("icon", icon)
                }
                (it.image?.url.takeIf { it?.isNotBlank() == true })?.let { image ->
                    put("image", image)
                }
            }
        }
    }

}
