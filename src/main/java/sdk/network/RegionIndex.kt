package sdk.network

import org.json.JSONArray
import org.json.JSONObject

/**
 * The admin regions (tiles) a location fix is matched against, read from a GeoJSON
 * FeatureCollection: per feature its bounding box, its Polygon or MultiPolygon and its id.
 */
class RegionIndex(val features: List<RegionFeature>) {

    class RegionFeature(val bbox: List<Double>, val geometry: Any?, val properties: RegionProperties?)

    class RegionProperties(val id: String?)

    companion object {
        fun parse(json: String): RegionIndex {
            val features = JSONObject(json).optJSONArray("features") ?: JSONArray()
            return RegionIndex((0 until features.length()).map { i ->
                val feature = features.getJSONObject(i)
                val geometry = feature.optJSONObject("geometry")
                val coordinates = geometry?.optJSONArray("coordinates")
                RegionFeature(
                    bbox = feature.optJSONArray("bbox")?.let { b -> (0 until b.length()).map { b.getDouble(it) } }
                        ?: emptyList(),
                    geometry = when (geometry?.optString("type")) {
                        "Polygon" -> coordinates?.let { PolygonGeometry(rings(it)) }
                        "MultiPolygon" -> coordinates?.let { c ->
                            MultiPolygonGeometry(ArrayList((0 until c.length()).map { rings(c.getJSONArray(it)) }))
                        }
                        else -> null
                    },
                    properties = feature.optJSONObject("properties")?.let { RegionProperties(it.optString("id", null)) }
                )
            })
        }

        private fun rings(array: JSONArray): ArrayList<ArrayList<ArrayList<Double>>> =
            ArrayList((0 until array.length()).map { r ->
                val ring = array.getJSONArray(r)
                ArrayList((0 until ring.length()).map { p ->
                    val point = ring.getJSONArray(p)
                    ArrayList((0 until point.length()).map { point.getDouble(it) })
                })
            })
    }
}
