/*
 * Holds settings for detecting a ready-to-show banner event, and builds them from an optional JSON
 * object. Each field either takes a parsed value or falls back to the same default the constructor
 * uses. The default arityDisplayDiv is a regex for a div whose id is arity_display_div, matched
 * lazily up to the first closing div tag.
 */
package p.haeg.ads

import org.json.JSONObject

internal class ArityEventConfig(
    val enabled: Boolean = false,
    val eventName: String = "banner_ad_ready_to_show",
    val eventStatus: String = "success",
    val urls: List<String> = listOf(),
    val arityTag: String = "window.arityTag",
    val arityDisplayDiv: String = "<div\\s+id=[\"']arity_display_div[\"'][^>]*>.*?</div>",
    val creativeIdentifier: String = "creativeIdentifier",
    val fallbackExtractionEnabled: Boolean = false,
    val fallbackExtractionDelayMS: Long = 2000L,
) {
    companion object : JsonConfigParser<ArityEventConfig> {
        /**
         * The elvis defaults only apply when jsonObject is null. optBoolean, optString and optLong
         * return non-null values, so a present object always supplies its own results. The only
         * exception is urls: a missing or non-array entry makes optJSONArray return null, which
         * becomes an empty list.
         */
        override fun fromJSONObject(jsonObject: JSONObject?): ArityEventConfig {
            return ArityEventConfig(
                enabled = jsonObject?.optBoolean("") ?: false,
                eventName = jsonObject?.optString("") ?: "banner_ad_ready_to_show",
                eventStatus = jsonObject?.optString("") ?: "success",
                urls = jsonObject?.optJSONArray("")?.toStringList()
                    ?.toList() ?: emptyList(),
                arityTag = jsonObject?.optString("") ?: "window.arityTag",
                arityDisplayDiv = jsonObject?.optString("")
                    ?: "<div\\s+id=[\"']arity_display_div[\"'][^>]*>.*?</div>",
                creativeIdentifier = jsonObject?.optString("") ?: "creativeIdentifier",
                fallbackExtractionEnabled = jsonObject?.optBoolean("") ?: false,
                fallbackExtractionDelayMS = jsonObject?.optLong("", 2000L) ?: 2000L
            )
        }
    }
}
