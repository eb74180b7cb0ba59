/*
 * Wraps a JSONObject, empty by default, in a JsonBuilder.
 */
package p.haeg.ads

import org.json.JSONObject

internal class JsonConfig(json: JSONObject = JSONObject()) : JsonBuilder(json, true, true)
