/*
 * Maps a target screen to the SharedPreferences flag that marks its feature as used.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing

object TooltipPreferenceKeys {

    /**
     * Every home tab shares one "home" key, unlike the per-tab tooltip keys. Unknown screens
     * return "", which callers treat as ineligible.
     */
    fun featureUsedPrefKey(screenType: TooltipParseResult): String {
        val screenKey = when (screenType) {
            is HighlightHomeTab -> "home"
            FavoritesScreenType -> "favorites"
            PodcastsScreenType -> "podcasts"
            WorldScreenType -> "world"
            ParsingTooltips -> "preferences"
            UnknownScreenType -> return ""
        }

        return "pref_key_tooltip_feature_used_$screenKey"
    }

}
