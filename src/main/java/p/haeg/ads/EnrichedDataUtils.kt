package p.haeg.ads

import org.json.JSONObject

/** Puts what the enrichers found into a request's params, for the kinds the request asked for. */
object EnrichedDataUtils {
    fun enrichParams(param: AdRequestParams, keys: List<ContentType>, enrichedData: Map<ContentType, Any>) {
        keys.forEach { key ->
            val value = enrichedData[key] ?: return@forEach
            when (key) {
                ContentType.CONTENT -> (value as? JSONObject)?.let { param.setJson(it) }
                ContentType.TAG -> param.setTag(value.toString())
                ContentType.HTML -> param.setHtml(value.toString())
            }
        }
    }
}
