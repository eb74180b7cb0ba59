/*
 * Checks how a tooltip's shown-once preference key is built from its screen type. For a home tab,
 * the first non-null of key, name and position is appended, in that order. The podcasts screen has
 * a fixed key.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TooltipDataTest {

    @Test
    fun preferenceKeyNamesTheScreenAndAHomeTabByItsFirstKnownField() {
        // The text and the set passed in play no part in any of the expected keys below.
        fun key(screenType: TooltipParseResult) = TooltipData("Try it", setOf(3), screenType).getPreferenceKey()

        // All three fields are set here, and the key wins over both the name and the position.
        assertEquals("pref_key_tooltip_home_key_news", key(HighlightHomeTab("news", "News", 2)))
        assertEquals("pref_key_tooltip_home_name_News", key(HighlightHomeTab(null, "News", 2)))
        assertEquals("pref_key_tooltip_home_pos_2", key(HighlightHomeTab(null, null, 2)))
        assertEquals("pref_key_tooltip_home", key(HighlightHomeTab(null, null, null)))
        assertEquals("pref_key_tooltip_podcasts", key(PodcastsScreenType))
        // An unknown screen has no key, so no shown-once state is kept for it.
        assertEquals("", key(UnknownScreenType))
    }
}
