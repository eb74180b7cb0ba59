package com.garlano.mytunerlib.database

/**
 * The custom raters' regions as the catalogue answers a RegionsRequest: each rater's key and the
 * latitude/longitude box it covers.
 */
data class RatingResponse(val items: List<Region>) {
    data class Region(
        val key: String,
        val minLat: Double,
        val maxLat: Double,
        val minLon: Double,
        val maxLon: Double,
    )
}
