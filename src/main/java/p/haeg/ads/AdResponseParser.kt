package p.haeg.ads

import android.util.Base64
import com.mibefen.sdk.engine.adformat.AdDataType
import java.nio.charset.StandardCharsets
import org.json.JSONObject

internal interface AdResponseParser {

    /**
     * Parses the raw response string (JSON) from an ad network.
     *
     * @param adResponse The raw string response from the ad server.
     * @param adParserConfig Paths that locate the ad entry and its markup inside the response.
     * @return AdExtractionResult containing the extracted ad data.
     */
    fun parseAdResponse(adResponse: String, adParserConfig: AdParserConfig): AdExtractionResult {
        // Any exception, including a malformed path or invalid JSON, yields an empty result
        // instead of throwing.
        return try {
            var dataType = AdDataType.UNKNOWN
            // Both paths are written as "first:second".
            val markupReg = adParserConfig.markupPath.reg
            val matchValue: String
            val innerKey: String
            if (markupReg != null) {
                // A value without a colon makes parts[1] throw, which ends the whole parse with an
                // empty result. For example, "a:b" gives matchValue "a" and innerKey "b".
                val parts = markupReg.split(":")
                matchValue = parts[0]
                innerKey = parts[1]
            } else {
                innerKey = ""
                matchValue = ""
            }
            val markupRawData = adParserConfig.markupPath.rawCidRawData
            val matchKey: String
            val outerKey: String
            if (markupRawData != null) {
                val parts = markupRawData.split(":")
                matchKey = parts[0]
                outerKey = parts[1]
            } else {
                outerKey = ""
                matchKey = ""
            }
            // A null index makes this throw, which gives the empty result. Any other missing step
            // gives a null ad, so adId is empty and no creatives are read.
            val ad = JSONObject(adResponse).optJSONObject(adParserConfig.adsPath.reg)
                ?.optJSONArray(adParserConfig.adsPath.key)
                ?.optJSONObject(adParserConfig.adsPath.ml!!)
            val adId = ad?.optString("id") ?: ""
            var markup: String? = null
            var jsonData: JSONObject? = null
            val creatives = ad?.optJSONArray(adParserConfig.adsPath.rawCidRawData)
            if (creatives != null) {
                for (index in 0 until creatives.length()) {
                    try {
                        val creative = creatives.optJSONObject(index)
                        // A creative matches when its value under matchKey equals matchValue.
                        if (creative != null && creative.optString(matchKey) == matchValue) {
                            val encoded = creative.optJSONObject(outerKey)
                                ?.optJSONObject(innerKey)
                                ?.optString(adParserConfig.markupPath.key)
                            if (encoded == null || encoded.isBlank()) {
                                // The value is read again and the result is discarded.
                                creative.optJSONObject(outerKey)
                                    ?.optJSONObject(innerKey)
                                    ?.optString(adParserConfig.markupPath.key)
                            }
                            // Markup may be Base64-encoded; plain text is kept as is.
                            markup = try {
                                // Flag 0 is Base64.DEFAULT. Text that is not valid Base64 throws
                                // here and is kept unchanged.
                                String(Base64.decode(encoded, 0), StandardCharsets.UTF_8)
                            } catch (e: IllegalArgumentException) {
                                encoded
                            }
                            // A matching creative skips the JSON fallback below.
                            continue
                        }
                    } catch (e: Exception) {
                        ExceptionReporter.report(e)
                    }
                    // Each creative that does not match, or whose handling threw, while no markup
                    // has been found yet sets the type to JSON and stores the whole response.
                    // These values stay set even if a later creative supplies markup.
                    if (markup == null) {
                        dataType = AdDataType.JSON
                        jsonData = JSONObject(adResponse)
                    }
                }
            }
            AdExtractionResult(jsonData, null, markup, adDataType = dataType, adId = adId)
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            AdExtractionResult(null)
        }
    }
}
