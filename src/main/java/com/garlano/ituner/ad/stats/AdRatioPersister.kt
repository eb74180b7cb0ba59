/*
 * Copies ad counters from AdStats into SharedPreferences and keeps a one-time flag for the
 * notification prompt. Each write runs on Dispatchers.IO inside one edit block, so its keys are
 * applied together. save writes every counter, while saveInterstitials and saveSuccessfulPlays
 * write only some of them. The class can also be called as a two-argument function, which starts a
 * coroutine running the work that selector picks.
 */
package com.garlano.ituner.ad.stats

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdRatioPersister(private val preferences: SharedPreferences) : Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Chooses what invoke runs. Only 2 has work, so an instance built with the one-argument
     * constructor keeps 0 and throws when invoked.
     */
    private var selector = 0

    /** The form in which a caller launches one save: selector 2 saves every counter. */
    constructor(preferences: SharedPreferences, completion: Continuation<*>?, selector: Int) : this(preferences) {
        this.selector = selector
    }

    /**
     * Wraps the chosen work in a suspend lambda and starts it on the caller's continuation. It
     * returns the result at once, or the suspension marker if the work suspends.
     */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = suspend {
        when (selector) {
            2 -> save()
            else -> throw IllegalStateException("AdRatioPersister: no work for selector $selector")
        }
    }.startCoroutineUninterceptedOrReturn(completion)

    companion object {
        private const val KEY_LAST_SESSIONS = "pref_ads_ratio_last_five_sessions"
        private const val KEY_NEXT_BUCKET_INDEX = "pref_ads_ratio_next_write_index"

        private const val KEY_SUCCESSFUL_PLAYS_TOTAL = "pref_ads_ratio_total_successful_plays"
        private const val KEY_INTERSTITIALS_TOTAL = "pref_ads_ratio_total_interstitials"
        private const val KEY_SESSIONS_TOTAL = "pref_ads_ratio_total_sessions"
        private const val KEY_SESSION_INTERSTITIALS = "pref_ads_ratio_current_session_interstitials"

        private const val KEY_ASKED_NOTIFICATIONS_ONCE = "splash_asked_notifications_once"
    }

    suspend fun saveInterstitials() = withContext(Dispatchers.IO) {
        preferences.edit {
            putInt(KEY_SESSION_INTERSTITIALS, AdStats.currentSessionInterstitials)
            putLong(KEY_INTERSTITIALS_TOTAL, AdStats.totalInterstitials)
        }
    }

    suspend fun saveSuccessfulPlays() = withContext(Dispatchers.IO) {
        preferences.edit {
            putLong(KEY_SUCCESSFUL_PLAYS_TOTAL, AdStats.totalSuccessfulPlays)
        }
    }

    /**
     * Writes all six counter keys in a single edit, so the totals and the session list are stored
     * as one set.
     */
    suspend fun save() = withContext(Dispatchers.IO) {
        preferences.edit {
            putLong(KEY_SUCCESSFUL_PLAYS_TOTAL, AdStats.totalSuccessfulPlays)
            putLong(KEY_INTERSTITIALS_TOTAL, AdStats.totalInterstitials)
            putLong(KEY_SESSIONS_TOTAL, AdStats.totalSessions)
            putInt(KEY_SESSION_INTERSTITIALS, AdStats.currentSessionInterstitials)
            // Stored as a comma separated list of the per-session counts
            putString(KEY_LAST_SESSIONS, AdStats.exploitations.joinToString(","))
            putInt(KEY_NEXT_BUCKET_INDEX, AdStats.currentBucket)
        }
    }

    suspend fun setAskedNotificationsOnce() = withContext(Dispatchers.IO) {
        preferences.edit {
            putBoolean(KEY_ASKED_NOTIFICATIONS_ONCE, true)
        }
    }

    /**
     * Returns false until setAskedNotificationsOnce has stored the flag, because false is the
     * default for a missing key.
     */
    suspend fun hasAskedNotificationsOnce(): Boolean = withContext(Dispatchers.IO) {
        preferences.getBoolean(KEY_ASKED_NOTIFICATIONS_ONCE, false)
    }
}
