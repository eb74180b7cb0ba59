/*
 * Turns Prebid native ads into a flat JSON object of their text fields, image URL, icon and
 * indexed image URLs. Any other ad type gives null. The overload that takes a listener ignores the
 * ad and returns the listener's data when that data is a JSONObject.
 */
package p.haeg.ads

import org.json.JSONObject
import org.prebid.mobile.NativeImage
import org.prebid.mobile.PrebidNativeAd

class PrebidNativeDataExtractor : AdDataExtractor {
    override fun extractJson(nativeAd: Any): JSONObject? = when (nativeAd) {
        is PrebidNativeAd -> extractPrebidJson(nativeAd)
        else -> null
    }

    override fun extractJson(
        nativeAd: Any,
        extractor: AdViewListener<*>?,
    ): JSONObject? = (extractor?.data as? JSONObject)

    private fun extractPrebidJson(nativeAd: PrebidNativeAd): JSONObject? {
        try {
            return JSONObject().apply {
                // org.json's put drops a key whose value is null, so absent fields are left out
                // instead of stored as null.
                put("icon", nativeAd.iconUrl)
                put("title", nativeAd.title)
                // "body" holds the sponsoredBy text.
                put("body", nativeAd.sponsoredBy)
                put("callToActionText", nativeAd.callToAction)
                put("description", nativeAd.description)
                put("imageUrl", nativeAd.imageUrl)
                // Images are stored under keys "0", "1", and so on. An element that isn't a
                // NativeImage throws, and the whole result becomes null.
                nativeAd.images.forEachIndexed { index, image ->
                    put(index.toString(), (image as NativeImage).url)
                }
            }
        } catch (e: Exception) {
            p.haeg.ads.Logger.log(e)
        }
        return null
    }
}
