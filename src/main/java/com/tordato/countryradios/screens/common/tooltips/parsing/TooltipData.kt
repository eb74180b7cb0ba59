/*
 * One tooltip definition: its message, the session counts it applies to, and its target screen.
 * From the target it derives the key that Balloon uses to remember the tooltip was shown.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing

data class TooltipData(
    val message: String,
    val showOnSessions: Set<Int>,
    val screenType: TooltipParseResult,
) {
    companion object {}

    fun getPreferenceKey(): String {
        val prefix = when (screenType) {
            is HighlightHomeTab -> screenType.let {
                // Key wins over name, and name over position: with no key and tabName "Live", the
                // result is "pref_key_tooltip_home_name_Live".
                when {
                    it.tabKey != null -> "home_key_${it.tabKey}"
                    it.tabName != null -> "home_name_${it.tabName}"
                    it.tabPosition != null -> "home_pos_${it.tabPosition}"
                    else -> "home"
                }
            }
            FavoritesScreenType -> "favorites"
            PodcastsScreenType -> "podcasts"
            WorldScreenType -> "world"
            ParsingTooltips -> "preferences"
            // No prefix here; the empty string signals an unusable target.
            UnknownScreenType -> return ""
        }

        return "pref_key_tooltip_$prefix"
    }
}
