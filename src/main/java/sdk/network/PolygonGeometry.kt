package sdk.network

/**
 * Polygon geometry given by its coordinates.
 */
data class PolygonGeometry(val coordinates: ArrayList<PolygonPoint>) : com.google.common.util.concurrent.e()
