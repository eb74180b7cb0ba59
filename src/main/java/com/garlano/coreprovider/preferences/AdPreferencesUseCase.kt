/*
 * Reads and writes ad-related values in the app's default shared preferences file: a lifetime
 * analytics value in micros, dismissal timestamps and a click count. Most keys come from string
 * resources, so each access looks up the resource string before touching storage. Getters fall
 * back to defaults when a key is absent: 0 for the count and value, and UNASSIGNED_TIMESTAMP for
 * times. Writes go through the androidx edit extension, which applies them asynchronously by
 * default.
 */
package com.garlano.coreprovider.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import android.preference.PreferenceManager
import com.garlano.coreprovider.ads.R

open class AdPreferencesUseCase(applicationContext: Context) {

    companion object {
        private const val KEY_ANALYTICS_LTV = "appgen.ads.analytics_ltv_usd"

        /**
         * The value -1 means no timestamp is stored, so callers can compare against it before
         * doing time arithmetic.
         */
        const val UNASSIGNED_TIMESTAMP = -1L
    }

    private val resources: Resources = applicationContext.resources
    /**
     * Opens the same file that PreferenceManager's default preferences use, so these values are
     * shared with any code reading default preferences.
     */
    private val settings: SharedPreferences = applicationContext.getSharedPreferences(
        PreferenceManager.getDefaultSharedPreferencesName(applicationContext),
        Context.MODE_PRIVATE
    )

    var analyticsLtv: Long
        get() = settings?.getLong(KEY_ANALYTICS_LTV, 0) ?: 0
        set(microsUSD) {
            settings?.edit {
                putLong(KEY_ANALYTICS_LTV, microsUSD)
            }
        }

    /**
     * Read-only here; this class never writes the first-launch key, so it stays
     * UNASSIGNED_TIMESTAMP until something else stores it.
     */
    val firstLaunchTimestamp: Long
        get() = settings?.getLong(resources.getString(R.string.pref_key_first_launch_time), UNASSIGNED_TIMESTAMP) ?: UNASSIGNED_TIMESTAMP

    /**
     * Timestamp for when the last App Open was dismissed by the user
     */
    var timestampForLastAppOpenDismissed: Long
        get() = settings?.getLong(resources.getString(R.string.pref_key_other_last_app_open_dismissed), UNASSIGNED_TIMESTAMP) ?: UNASSIGNED_TIMESTAMP
        set(timestampMillis) {
            settings?.edit {
                putLong(
                        resources.getString(R.string.pref_key_other_last_app_open_dismissed),
                        timestampMillis
                )
            }
        }

    /**
     * Timestamp for when the last interstitial was dismissed by the user
     */
    var timestampForLastInterstitialDismissed: Long
        get() = settings?.getLong(resources.getString(R.string.pref_key_other_last_interstitial_dismissed), UNASSIGNED_TIMESTAMP) ?: UNASSIGNED_TIMESTAMP
        set(timestampMillis) {
            settings?.edit {
                putLong(
                        resources.getString(R.string.pref_key_other_last_interstitial_dismissed),
                        timestampMillis
                )
            }
        }

    /**
     * Zapping click count for interstitial ad.
     */
    var zappingClickCount: Int
        get() = settings?.getInt(resources.getString(R.string.pref_key_other_zapping_click_count), 0) ?: 0
        set(clickCount) {
            settings?.edit {
                putInt(
                        resources.getString(R.string.pref_key_other_zapping_click_count),
                        clickCount
                )
            }
        }

    /**
     * Clears the last interstitial dismissal timestamp and sets the zapping click count.
     */
    fun resetInterstitialRules(clickCount: Int) {
        // Both values are written in one edit block, so they are applied together rather than as
        // two separate writes.
        settings?.edit {
            putLong(resources.getString(R.string.pref_key_other_last_interstitial_dismissed), UNASSIGNED_TIMESTAMP)
            putInt(resources.getString(R.string.pref_key_other_zapping_click_count), clickCount)
        }
    }
}
