/*
 * Persists app-usage and rating-prompt state in shared preferences, storing each value under a key
 * read from a string resource. Getters default to 0, false or an empty string when their key has
 * never been written. sessionStarted resets the per-session values in one batch, while
 * sessionStopped records only the exit time. AppUsageTrackerSessionUtils reads these timestamps to
 * decide when a new session begins.
 */
package com.garlano.ituner.usagetracker

import android.app.Application
import android.content.SharedPreferences.Editor

import androidx.annotation.StringRes

import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers

class AppUsageTrackerModuleImpl(private val application: Application) : AppUsageTrackerModule {
    /**
     * Turns a string resource into its preference key. Batch edits need this because the raw
     * Editor takes key strings, not resource IDs.
     */
    private fun key(@StringRes stringRes: Int): String {
        return application.getString(stringRes)
    }

    /**
     * The zapping counter is seeded from the successful-play count whenever it reads 0. For
     * example, with the counter at 0 and 4 successful plays, the stored value becomes 5.
     */
    override fun incrementSmartphoneZappingCounter() {
        var smartphoneZappingCounter = getSmartphoneZappingCounter()
        if (smartphoneZappingCounter == 0L) {
            smartphoneZappingCounter = getRaterSuccessfulPlayCount().toLong()
        }
        PreferencesHelpers.setLongSetting(application, R.string.pref_key_other_smartphone_zapping_counter, smartphoneZappingCounter + 1)
    }

    /**
     * Only Radio playables are stored; null and other Playable kinds leave the previous radio ID
     * unchanged.
     */
    override fun setLastHeardStation(playable: Playable?) {
        if (playable != null && playable is Radio) {
            PreferencesHelpers.setLongSetting(application, R.string.pref_key_other_previous_radio_id, playable.objectId)
        }
    }

    override fun getSmartphoneZappingCounter(): Long {
        return PreferencesHelpers.getLongSetting(application, R.string.pref_key_other_smartphone_zapping_counter, 0L)
    }

    /**
     * Reads the count and writes it back plus one, starting from 0 when unset. sessionStarted
     * resets the count to 0, so it counts only plays within the current session.
     */
    override fun incrementRaterSuccessfulPlayCount() {
        PreferencesHelpers.setIntSetting(application, R.string.pref_key_other_rater_successfull_plays, getRaterSuccessfulPlayCount() + 1)
    }

    override fun getRaterSuccessfulPlayCount(): Int {
        return PreferencesHelpers.getIntSetting(application, R.string.pref_key_other_rater_successfull_plays, 0)
    }

    /**
     * Sets the rater-dismissed flag. sessionStarted does not clear this flag, so it stays set
     * across sessions.
     */
    override fun raterUsed() {
        PreferencesHelpers.setBooleanSetting(application, R.string.pref_key_other_rater_dismissed, true)
    }

    override fun wasRaterUsedBefore(): Boolean {
        return PreferencesHelpers.getBooleanSetting(application, R.string.pref_key_other_rater_dismissed, false)
    }

    /**
     * Stores the session number in which the rater was last shown; getRaterLastDisplayedSession
     * reads 0 until this has been called.
     */
    override fun raterDisplayed(currentSessionCount: Int) {
        PreferencesHelpers.setIntSetting(application, R.string.pref_key_other_rater_last_session, currentSessionCount)
    }

    override fun getRaterLastDisplayedSession(): Int {
        return PreferencesHelpers.getIntSetting(application, R.string.pref_key_other_rater_last_session, 0)
    }

    /**
     * Applies all the writes as one batch. It increments the session count (7 becomes 8), stores
     * the start time, and zeroes the exit time, session play time, successful-play count and
     * stream-error flag, so the per-session rater checks start fresh.
     */
    override fun sessionStarted(secondsTimestamp: Long) {
        PreferencesHelpers.setBatchSettings(application) { editor: Editor ->
            editor
                    .putInt(key(R.string.pref_key_other_sessions_count), getSessionsCount() + 1)
                    .putLong(key(R.string.pref_key_other_started_last_session_at), secondsTimestamp)
                    .putLong(key(R.string.pref_key_other_last_left_app_at), 0)
                    .putLong(key(R.string.pref_key_other_session_played_time), 0)
                    .putInt(key(R.string.pref_key_other_rater_successfull_plays), 0)
                    .putBoolean(key(R.string.pref_key_other_rater_errors), false)
        }
    }

    /**
     * Stores only the exit time; the other per-session values remain until the next sessionStarted
     * resets them.
     */
    override fun sessionStopped(secondsTimestamp: Long) {
        PreferencesHelpers.setLongSetting(application, R.string.pref_key_other_last_left_app_at, secondsTimestamp)
    }

    override fun raterReceivedStreamError() {
        PreferencesHelpers.setBooleanSetting(application, R.string.pref_key_other_rater_errors, true)
    }

    override fun hasRaterReceivedStreamError(): Boolean {
        return PreferencesHelpers.getBooleanSetting(application, R.string.pref_key_other_rater_errors, false)
    }

    override fun getSessionsCount(): Int {
        return PreferencesHelpers.getIntSetting(application, R.string.pref_key_other_sessions_count, 0)
    }

    override fun getSessionStartedTimestamp(): Long {
        return PreferencesHelpers.getLongSetting(application, R.string.pref_key_other_started_last_session_at, 0L)
    }

    override fun getLastExitedAppTimestamp(): Long {
        return PreferencesHelpers.getLongSetting(application, R.string.pref_key_other_last_left_app_at, 0L)
    }

    override fun setFirstSessionProperties(timestamp: Long, versionName: String) {
        PreferencesHelpers.setLongSetting(application, R.string.first_session_timestamp, timestamp)
        PreferencesHelpers.setStringSetting(application, R.string.first_session_version_name, versionName)
    }

    override fun hasSetFirstSessionProperties(): Boolean {
        return PreferencesHelpers.getBooleanSetting(application, R.string.first_session_properties_complete, false)
    }

    override fun getFirstSessionTimestamp(): Long {
        return PreferencesHelpers.getLongSetting(application, R.string.first_session_timestamp, 0L)
    }

    /**
     * Returns an empty string when no first-session version has been recorded.
     */
    override fun getFirstSessionVersionName(): String {
        return PreferencesHelpers.getStringSetting(application, R.string.first_session_version_name, "")
    }

    /**
     * Both values overwrite what is stored rather than adding to it, so callers pass running
     * totals. sessionStarted later zeroes only the session value.
     */
    override fun setPlayTimes(totalSeconds: Long, sessionSeconds: Long) {
        PreferencesHelpers.setBatchSettings(application) { editor: Editor ->
            editor
                    .putLong(key(R.string.pref_key_other_played_time), totalSeconds)
                    .putLong(key(R.string.pref_key_other_session_played_time), sessionSeconds)
        }
    }

    override fun getSessionPlayTime(): Long {
        return PreferencesHelpers.getLongSetting(application, R.string.pref_key_other_session_played_time, 0L)
    }

    override fun getTotalPlayTime(): Long {
        return PreferencesHelpers.getLongSetting(application, R.string.pref_key_other_played_time, 0L)
    }

    /**
     * Marks the first click as done. The flag reads false until this is called, and nothing in
     * this class clears it.
     */
    override fun disableFirstClick() {
        PreferencesHelpers.setBooleanSetting(application, R.string.first_session_first_click_complete, true)
    }

    override fun hasExecutedFirstClick(): Boolean {
        return PreferencesHelpers.getBooleanSetting(application, R.string.first_session_first_click_complete, false)
    }
}
