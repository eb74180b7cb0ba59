/*
 * Maps a night-mode choice, either passed in or read from the default shared preferences, to the
 * matching AppCompatDelegate default night mode.
 */
package com.garlano.ituner.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.garlano.itunerlib.R

object NightModeUtils {
    private const val NIGHT_MODE_NO = "no"
    private const val NIGHT_MODE_YES = "yes"
    private const val NIGHT_MODE_AUTO = "auto"

    /** Applies mode, or the stored choice when mode is null. */
    fun applyNightMode(context: Context, mode: String? = null) {
        // With no argument and nothing stored, "yes" is used. Any value other than the three
        // constants matches no branch and leaves the current mode unchanged.
        when (mode ?: PreferenceManager.getDefaultSharedPreferences(context).getString(
            context.getString(R.string.pref_key_night_mode),
            NIGHT_MODE_YES
        )) {
            NIGHT_MODE_YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            NIGHT_MODE_NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            NIGHT_MODE_AUTO -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
        }
    }
}
