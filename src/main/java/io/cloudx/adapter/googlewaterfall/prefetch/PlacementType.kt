/*
 * Parses a placement type name case-insensitively; unknown or null input yields null.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

enum class PlacementType {
    AdMob;

    companion object {
        fun fromString(s: String?): PlacementType? = when (s?.lowercase()) {
            "admob" -> AdMob
            else -> null
        }
    }
}
