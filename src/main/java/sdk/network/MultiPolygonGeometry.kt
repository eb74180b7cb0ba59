/*
 * Stores coordinates as four levels of nested Double lists, and equality compares every level
 * element by element.
 */
package sdk.network

data class MultiPolygonGeometry(val coordinates: ArrayList<ArrayList<ArrayList<ArrayList<Double>>>>)
