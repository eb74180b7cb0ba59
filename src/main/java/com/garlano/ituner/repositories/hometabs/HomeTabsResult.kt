/*
 * Pairs a list of home tabs with an Int source code that toString prints by name.
 */
package com.garlano.ituner.repositories.hometabs

data class HomeTabsResult(
    val tabs: List<HomeTabInfo>,
    val source: Int // 1=REMOTE, 2=FALLBACK_CACHED, 3=FALLBACK_STATIC
) {
    override fun toString(): String {
        // Codes other than 1 to 3 print as the text null.
        val sourceName = when (source) {
            1 -> "REMOTE"
            2 -> "FALLBACK_CACHED"
            3 -> "FALLBACK_STATIC"
            else -> "null"
        }
        return "HomeTabsResult(tabs=$tabs, source=$sourceName)"
    }
}
