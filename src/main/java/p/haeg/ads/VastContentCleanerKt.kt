/*
 * Removes each HTMLResource element from a JSON object's ge_vast_content string, in place, and
 * returns the same object.
 */
package p.haeg.ads

import org.json.JSONObject

fun JSONObject?.cleanVastContent(): JSONObject? = stripHtmlResources()

fun JSONObject?.stripHtmlResources(): JSONObject? {
    this?.let { json ->
        val content = json.optString("ge_vast_content", "")
        // The lazy match stops at the first closing tag, so text between two resources stays. A
        // missing key is written back as an empty string.
        val cleaned = "<HTMLResource>.*?</HTMLResource>".toRegex()
            .replace(content, HtmlResourceReplacer::replaceMatch)
        json.put("ge_vast_content", cleaned)
    }
    return this
}
