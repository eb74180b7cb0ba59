/*
 * Maps a config string to a placement format, case-insensitively; unknown or null gives null.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

enum class PlacementFormat {
    Banner, Mrec;

    companion object {
        fun fromString(s: String?): PlacementFormat? = when (s?.lowercase()) {
            "banner" -> Banner
            "mrec" -> Mrec
            else -> null
        }
    }
}
