/*
 * Turns a Moloco native ad's assets into a flat JSONObject of text, rating and URI strings, and
 * otherwise passes through JSON data that a listener already holds.
 */
package p.haeg.ads

import com.moloco.sdk.publisher.NativeAd
import org.json.JSONObject

class MolocoNativeAdMapper : AdDataExtractor {

    override fun toJsonAssets(ad: Any): JSONObject? {
        // Returns null when the ad is not a NativeAd or has no assets; a null asset value leaves
        // its key out, because JSONObject.put with null removes the key.
        return (ad as? NativeAd)?.assets?.let { assets ->
            JSONObject().apply {
                put("title", assets.title)
                put("description", assets.description)
                put("sponsor", assets.sponsorText)
                put("callToAction", assets.callToActionText)
                put("rating", assets.rating)
                put("iconUri", assets.iconUri?.toString())
                put("imageUri", assets.mainImageUri?.toString())
            }
        }
    }

    override fun extractJsonData(
        ad: Any,
        dataExtractor: AdViewListener<*>?
    ): JSONObject? {
        return dataExtractor?.data as? JSONObject
    }

    override fun createDataHolder(): AdDataHolder = AdDataHolder()
}
