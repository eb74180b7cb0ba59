/*
 * Holds optional colors for the home tabs and the bottom menu, with one Day and one Night value
 * for each color and every value allowed to be null. A caller asks isNightMode for the current
 * mode and then reads the matching Day or Night property. DEFAULT gives a starting instance with
 * every color unset.
 */
package com.tordato.countryradios.remoteconfig.design

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorInt

data class AbTestMainActivityColors(
    @ColorInt val homeTabsBackgroundColorDay: Int?,
    @ColorInt val homeTabsBackgroundColorNight: Int?,
    @ColorInt val homeTabsIndicatorBackgroundColorDay: Int?,
    @ColorInt val homeTabsIndicatorBackgroundColorNight: Int?,
    @ColorInt val homeTabsTabBackgroundColorDay: Int?,
    @ColorInt val homeTabsTabBackgroundColorNight: Int?,
    @ColorInt val homeTabsTabStrokeActiveColorDay: Int?,
    @ColorInt val homeTabsTabStrokeActiveColorNight: Int?,
    @ColorInt val homeTabsTabStrokeInactiveColorDay: Int?,
    @ColorInt val homeTabsTabStrokeInactiveColorNight: Int?,
    @ColorInt val homeTabsTextActiveColorDay: Int?,
    @ColorInt val homeTabsTextActiveColorNight: Int?,
    @ColorInt val homeTabsTextInactiveColorDay: Int?,
    @ColorInt val homeTabsTextInactiveColorNight: Int?,
    @ColorInt val bottomMenuBackgroundColorDay: Int?,
    @ColorInt val bottomMenuBackgroundColorNight: Int?,
    @ColorInt val bottomMenuItemActiveBackgroundColorDay: Int?,
    @ColorInt val bottomMenuItemActiveBackgroundColorNight: Int?,
    @ColorInt val bottomMenuItemActiveForegroundColorDay: Int?,
    @ColorInt val bottomMenuItemActiveForegroundColorNight: Int?,
    @ColorInt val bottomMenuItemActiveTextColorDay: Int?,
    @ColorInt val bottomMenuItemActiveTextColorNight: Int?,
    @ColorInt val bottomMenuItemNormalBackgroundColorDay: Int?,
    @ColorInt val bottomMenuItemNormalBackgroundColorNight: Int?,
    @ColorInt val bottomMenuItemNormalForegroundColorDay: Int?,
    @ColorInt val bottomMenuItemNormalForegroundColorNight: Int?,
    @ColorInt val bottomMenuItemNormalTextColorDay: Int?,
    @ColorInt val bottomMenuItemNormalTextColorNight: Int?,
) {
    // Kotlin callers can use these companion members without an instance, and Java callers reach
    // them through the Companion object.
    companion object {
        // Anything other than an explicit "not night" counts as night mode
        fun isNightMode(context: Context): Boolean {
            // uiMode packs the night bits together with the UI type bits, so the mask keeps only
            // the night bits before the comparison.
            val nightModeFlags: Int =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // For example, a mask result of UI_MODE_NIGHT_UNDEFINED is not equal to
            // UI_MODE_NIGHT_NO, so this returns true.
            return nightModeFlags != Configuration.UI_MODE_NIGHT_NO
        }
        @JvmField val DEFAULT = AbTestMainActivityColors(
            homeTabsBackgroundColorDay = null,
            homeTabsBackgroundColorNight = null,
            homeTabsIndicatorBackgroundColorDay = null,
            homeTabsIndicatorBackgroundColorNight = null,
            homeTabsTabBackgroundColorDay = null,
            homeTabsTabBackgroundColorNight = null,
            homeTabsTabStrokeActiveColorDay = null,
            homeTabsTabStrokeActiveColorNight = null,
            homeTabsTabStrokeInactiveColorDay = null,
            homeTabsTabStrokeInactiveColorNight = null,
            homeTabsTextActiveColorDay = null,
            homeTabsTextActiveColorNight = null,
            homeTabsTextInactiveColorDay = null,
            homeTabsTextInactiveColorNight = null,
            bottomMenuBackgroundColorDay = null,
            bottomMenuBackgroundColorNight = null,
            bottomMenuItemActiveBackgroundColorDay = null,
            bottomMenuItemActiveBackgroundColorNight = null,
            bottomMenuItemActiveForegroundColorDay = null,
            bottomMenuItemActiveForegroundColorNight = null,
            bottomMenuItemActiveTextColorDay = null,
            bottomMenuItemActiveTextColorNight = null,
            bottomMenuItemNormalBackgroundColorDay = null,
            bottomMenuItemNormalBackgroundColorNight = null,
            bottomMenuItemNormalForegroundColorDay = null,
            bottomMenuItemNormalForegroundColorNight = null,
            bottomMenuItemNormalTextColorDay = null,
            bottomMenuItemNormalTextColorNight = null,
        )
    }
}
