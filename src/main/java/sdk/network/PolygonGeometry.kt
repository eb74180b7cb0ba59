package sdk.network

/** One ring of a polygon: its points, each as [longitude, latitude]. */
typealias PolygonPoint = ArrayList<ArrayList<Double>>

/**
 * Polygon geometry given by its coordinates.
 */
data class PolygonGeometry(val coordinates: ArrayList<PolygonPoint>)
