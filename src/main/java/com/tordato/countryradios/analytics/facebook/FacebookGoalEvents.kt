/*
 * Reports one-time goal events through the Facebook App Events logger, each guarded by a Boolean
 * flag kept in the default shared preferences. Every method launches a coroutine on the IO
 * dispatcher in GlobalScope and returns at once. The report methods do nothing when the app ID or
 * client token is empty. The logger and preferences are created lazily on first use inside those
 * coroutines, and activateApp separately initializes the SDK and starts its lifecycle tracking.
 */
package com.tordato.countryradios.analytics.facebook

import android.app.Application
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.tordato.countryradios.CountryRadiosApplication
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.ActivityLifecycleTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FacebookGoalEvents(
    application: CountryRadiosApplication,
    private val facebookAppID: String,
    private val clientToken: String
) {
    private val logger by lazy { AppEventsLogger.newLogger(application) }
    private val preferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * Reports the event only once per install.
     */

    fun addedRadioToFavorites() {
        GlobalScope.launch(Dispatchers.IO) {
            if (!hasFacebookIds()) {
                return@launch
            }
            // The flag is written only after logEvent, so an install that has already reported
            // returns here without logging again.
            if (preferences.getBoolean(FACEBOOK_REPORTED_ADDED_TO_FAVORITES, false)) {
                return@launch
            }

            // user has favorited a radio
            logger.logEvent("ADDED_TO_FAVORITES")
            preferences.edit {
                putBoolean(FACEBOOK_REPORTED_ADDED_TO_FAVORITES, true)
            }
        }
    }

    /**
     * Both values must be non-empty; if either is empty, the three report methods return without
     * logging, but activateApp still runs.
     */
    fun hasFacebookIds(): Boolean {
        return facebookAppID.isNotEmpty() && clientToken.isNotEmpty()
    }

    fun checkLtvReachedTenCents(userLtvMicros: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            if (!hasFacebookIds()) {
                return@launch
            }
            if (preferences.getBoolean(FACEBOOK_REPORTED_LTV_10_CENTS, false)) {
                return@launch
            }

            // 100000 micros is 0.10 of the currency unit. A value of 99999 logs nothing and leaves
            // the flag unset, so a later call with a higher value can still report.
            if (userLtvMicros >= 100000L) {
                // user has reached $0.10 of revenue
                logger.logEvent("LTV_REACHED_10_CENTS_USD")
                preferences.edit {
                    putBoolean(FACEBOOK_REPORTED_LTV_10_CENTS, true)
                }
            }
        }
    }

    fun checkReachedFourZappings() {
        GlobalScope.launch(Dispatchers.IO) {
            if (!hasFacebookIds()) {
                return@launch
            }
            // Locking the instance keeps the counter's read, increment and write from interleaving
            // across concurrent calls; return@launch also releases the lock.
            synchronized(this@FacebookGoalEvents) {
            if (preferences.getBoolean(FACEBOOK_REPORTED_FOUR_ZAPPINGS, false)) {
                return@launch
            }
            // A missing counter reads as 0, so the first call stores 1. The fourth call reaches 4,
            // logs the event and stores the counter and flag in one edit.
            val newZappingCount = preferences.getInt(FACEBOOK_ZAPPING_COUNTER, 0) + 1
            if (newZappingCount >= 4) {
                // user has zapped 4 times
                logger.logEvent("USER_ZAPPED_4_RADIOS")
                preferences.edit {
                    putInt(FACEBOOK_ZAPPING_COUNTER, newZappingCount)
                    putBoolean(FACEBOOK_REPORTED_FOUR_ZAPPINGS, true)
                }
            } else {
                preferences.edit {
                    putInt(FACEBOOK_ZAPPING_COUNTER, newZappingCount)
                }
            }
            }
        }
    }

    fun activateApp(application: Application) {
        GlobalScope.launch(Dispatchers.IO) {
            if (!FacebookSdk.isInitialized()) {
                synchronized(FacebookSdk::class.java) {
                    FacebookSdk.sdkInitialize(application)
                }
            }
            // The SDK's own setter keeps the settings cache: it writes the changed value when the
            // settings are initialized and initializes them otherwise.
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            // Uses the context and app ID that the SDK stored, so it must run after the
            // initialization above.
            ActivityLifecycleTracker.startTracking(
                FacebookSdk.getApplicationContext() as Application,
                FacebookSdk.getApplicationId()
            )

            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        }
    }

    companion object {
        /**
         * Preference keys: three once-only flags plus the zapping counter.
         */
        private const val FACEBOOK_REPORTED_ADDED_TO_FAVORITES = "FACEBOOK_REPORTED_ADDED_TO_FAVORITES"
        private const val FACEBOOK_REPORTED_LTV_10_CENTS = "FACEBOOK_REPORTED_LTV_10_CENTS"
        private const val FACEBOOK_REPORTED_FOUR_ZAPPINGS = "FACEBOOK_REPORTED_FOUR_ZAPPINGS"
        private const val FACEBOOK_ZAPPING_COUNTER = "FACEBOOK_ZAPPING_COUNTER"
    }
}
