/*
 * Pulls one creative out of a JSON ad response, using paths and tag names taken from the ad unit's
 * config, and copies its title, description, image and landing page into a new JSON object. The
 * creative is reached through objDetails. Its asset array is scanned, and each asset is matched
 * against tags from cidDetails and videoDetails. An image asset may also carry a video payload,
 * which is Base64-decoded when possible. A non-blank payload marks the result as VAST; otherwise
 * it is JSON.
 */
package p.haeg.ads

import android.util.Base64
import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject
import java.nio.charset.StandardCharsets

interface AdContentSource {

    fun parseAdContent(
        responseString: String,
        adUnitConfig: AdUnitConfig,
    ): AdExtractionResult {
        return try {
            val cleanedJsonData = JSONObject()
            val objRoot = JSONObject(responseString)
            // The creative sits at root[objDetails.reg][objDetails.key][ml as index], and a
            // missing level anywhere leaves it null.
            val creative = objRoot.optJSONObject(adUnitConfig.objDetails.reg)
                ?.optJSONArray(adUnitConfig.objDetails.key)
                ?.optJSONObject(adUnitConfig.objDetails.ml.toInt())
            val creativeId = creative?.optString("id").orEmpty()
            val typeTag = adUnitConfig.cidDetails.key
            val txtTag = adUnitConfig.cidDetails.reg
            // rawCidRawData holds "tag:flag", so "a:b" gives imgTag "a" and valFlag "b". Text with
            // no colon makes get(1) throw, and the catch below turns that into an empty result.
            val imgTag = adUnitConfig.cidDetails.rawCidRawData?.split(":")?.get(0) ?: ""
            val valFlag = adUnitConfig.cidDetails.rawCidRawData?.split(":")?.get(1) ?: ""
            val videoTypeTag = adUnitConfig.videoDetails.key
            val videoValueTag = adUnitConfig.videoDetails.reg
            val videoTag = adUnitConfig.videoDetails.rawCidRawData?.split(":")?.get(0) ?: ""
            val videoValueFlag = adUnitConfig.videoDetails.rawCidRawData?.split(":")?.get(1) ?: ""
            var videoData: String? = null

            val adArray = creative?.optJSONArray(adUnitConfig.objDetails.rawCidRawData)

            if (adArray != null) {
                for (i in 0 until adArray.length()) {
                    val adObj = adArray.optJSONObject(i)

                    if (adObj != null) {
                        // Use Strings for matching
                        when (adObj.optString(videoTag)) {
                            // getString throws when the flag key is absent, which ends the whole
                            // parse in the catch.
                            videoTypeTag -> cleanedJsonData.put(videoTypeTag, adObj.getString(videoValueFlag))
                            videoValueTag -> cleanedJsonData.put("description", adObj.getString(videoValueFlag))
                            imgTag -> {
                                val image = adObj.optJSONObject(videoValueFlag)?.optJSONObject(valFlag)?.optString(typeTag)
                                cleanedJsonData.put("image", image)
                                // Each image asset overwrites videoData, so the last image asset
                                // in the array decides the payload.
                                videoData = adObj.optJSONObject(videoValueFlag)?.optJSONObject("video")?.optString(videoTypeTag)
                                if (videoData.isNullOrBlank()) {
                                    adObj.optJSONObject(videoValueFlag)?.optJSONObject("video")?.optString(videoTypeTag)
                                }
                                // Text that is not valid Base64 is kept as it is instead of
                                // failing the parse.
                                videoData = if (videoData == null) null else try {
                                    val decoded = Base64.decode(videoData, Base64.DEFAULT)
                                    String(decoded, StandardCharsets.UTF_8)
                                } catch (e: IllegalArgumentException) {
                                    videoData
                                }
                            }
                        }
                    }
                }
            }

            // org.json drops the key when the value is null, so a creative with no landing object
            // yields no landing_page entry.
            cleanedJsonData.put("landing_page", creative?.optJSONObject(txtTag)?.optString(typeTag))

            return AdExtractionResult(
                adDataObject = cleanedJsonData,
                fixedContent = null,
                adContent = videoData,
                adState = AdState.NORMAL,
                dataType = if (!videoData.isNullOrBlank()) AdDataType.VAST else AdDataType.JSON,
                adNetworkTransactionId = creativeId
            )
        } catch (e: Exception) {
            // Any failure, including malformed JSON, is logged and reported as a result with no ad
            // data.
            Logger.logError(e)
            AdExtractionResult(adDataObject = null)
        }
    }
}
