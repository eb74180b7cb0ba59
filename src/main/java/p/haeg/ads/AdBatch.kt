package p.haeg.ads

import org.json.JSONArray
import org.json.JSONObject

/** A batch of ad records to send. */
class AdBatch(val adModels: List<AdModel>) {
    fun toJson(): JSONObject =
        JSONObject().put("ads", JSONArray().also { array -> adModels.forEach { array.put(it.payload) } })
}
