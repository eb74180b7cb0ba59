/*
 * Enriches ad request parameters under the content type. It replaces a VAST payload stored in the
 * request JSON with the parsed form of its CDATA section, then passes the JSON to
 * cleanVastContent.
 */
package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class VastContentEnricher(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) :
    EnrichmentDispatcher(coroutineDispatcher), AdParamsEnricher {

    override fun enrichData(data: AdRequestParams,dataEnricherCallback: EnrichedParamsListener) {
        enrich(data, dataEnricherCallback, ContentType.CONTENT to {
            enrichVastContent(data.getJson())
            cleanVastContent(data.getJson())
        })
    }

    private fun enrichVastContent(input: JSONObject?): JSONObject? {
        if (input == null) {
            return null
        }

        val vastKey = "ge_vast_content"
        val vastContent = input.optString(vastKey, "")
        // Only content holding a closing tns:Ad tag is parsed; anything else is returned
        // unchanged.
        if (vastContent.contains("</tns:Ad>")) {
            val cdataStart = vastContent.indexOf("<![CDATA[")
            if (cdataStart >= 0) {
                val cdataEnd = vastContent.indexOf("]]>")
                // 9 is the length of the "<![CDATA[" marker
                val cdataContent = vastContent.substring(cdataStart + 9, cdataEnd)
                // For <![CDATA[xyz]]> starting at index 0 the substring runs from 9 to 12, so xyz
                // is what gets parsed.
                val extractedString = VastContentParser.parse(cdataContent)
                // JSONObject.put changes this object in place and returns it, so the parsed string
                // replaces the original value under the same key.
                return input.put(vastKey, extractedString)
            }
        }
        return input
    }

}
