package p.haeg.ads

import org.json.JSONObject

/** One stored record of an ad the engine analyzed, waiting to be sent. */
data class AdModel(val id: Long, val timestamp: Long, val payload: JSONObject)
