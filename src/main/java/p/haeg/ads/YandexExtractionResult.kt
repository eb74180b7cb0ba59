/*
 * Holds the result of a Yandex ad extraction: the JSON payload with an optional tag, VAST and
 * creative id, plus media and data types that default to UNKNOWN.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject

internal data class YandexExtractionResult(
    val json: JSONObject?,
    val tag: String? = null,
    val vast: String? = null,
    val adMediaType: AdState = AdState.UNKNOWN,
    val adDataType: AdDataType = AdDataType.UNKNOWN,
    val creativeID: String? = null
)
