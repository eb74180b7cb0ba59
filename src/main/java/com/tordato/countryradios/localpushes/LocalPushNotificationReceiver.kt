/*
 * Handles three broadcasts for local push notifications: a scheduled show alarm, a notification
 * dismissal and device boot. A show alarm carries a category key, a day count and a minute offset.
 * The key is resolved to a CategorySpec and handed, under goAsync, to ShowLocalPushJob together
 * with the pending result, a fresh coroutine scope and this receiver, whose shouldShowCategory
 * decides whether a category currently applies. A dismissal only dispatches an analytics event,
 * and boot re-runs LocalPushScheduler.scheduleDelayedAlarms before finishing the broadcast.
 */
package com.tordato.countryradios.localpushes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.managers.analytics.events.LocalPushAction
import com.garlano.ituner.usagetracker.UsageTracker
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.localpushes.spec.CategorySpec
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LocalPushNotificationReceiver : BroadcastReceiver() {

    companion object {

        /**
         * These action and extra names are what the incoming intents must carry; if a string
         * changes, the matching branch or extra silently misses.
         */
        internal const val ACTION_SHOW_LOCAL_PUSH: String = "com.tordato.localpushes.ACTION_SHOW_LOCAL_PUSH"
        internal const val ACTION_DISMISS_LOCAL_PUSH: String = "com.tordato.localpushes.ACTION_DISMISS_LOCAL_PUSH"

        internal const val EXTRA_CATEGORY_KEY: String = "com.tordato.localpushes.EXTRA_CATEGORY_KEY"

        internal const val EXTRA_DAYS_AFTER_FIRST_OPEN: String =
            "com.tordato.localpushes.EXTRA_DAYS_AFTER_FIRST_OPEN"

        internal const val EXTRA_OFFSET_MINUTES: String =
            "com.tordato.localpushes.EXTRA_OFFSET_MINUTES"
    }

    internal suspend fun shouldShowCategory(category: CategorySpec, usageTracker: UsageTracker): Boolean {
        when (category) {
            CategorySpec.HAS_PLAYED_A_PODCAST -> {
                // A podcast push applies only after at least one play; with the default 0 the
                // category is skipped.
                val podcastPlayedCount = _COROUTINE.a.n(usageTracker.app, R.string.pref_key_other_podcast_play_count, 0)
                return podcastPlayedCount > 0
            }
            CategorySpec.HAS_LEFT_APP -> {
                val lastLeftAppTimestampSec = _COROUTINE.a.n(usageTracker.app, R.string.pref_key_other_last_left_app_at, 0)
                val epochSeconds = System.currentTimeMillis() / 1_000
                // Counts whole days since the last app exit, truncated: leaving 8 days ago gives
                // 691200 / 86400 = 8, so true, while 6.9 days gives 6, so false. With the default
                // 0 the difference spans the whole epoch, so a device with no stored exit time
                // always counts as away.
                val days = (epochSeconds - lastLeftAppTimestampSec) / 86_400
                return days >= 7 // for the last 7 days
            }
            else -> {
               // The zapping counter decides which of the zapping categories currently applies
               return withContext(Dispatchers.IO) {
                    val counter = _COROUTINE.a.n(
                        usageTracker.app,
                        R.string.pref_key_other_smartphone_zapping_counter,
                        0
                    )
                    // Any counter maps to exactly one zapping category: 0 or below gives
                    // PLAY_RADIO_LESS_THAN_1, 1 to 3 gives ZAPPING_BETWEEN_0_AND_3, and 4 or more
                    // gives ZAPPING_GREATER_THAN_3. A category outside these three never equals
                    // the result, so it returns false.
                    when {
                        counter < 1 -> CategorySpec.PLAY_RADIO_LESS_THAN_1
                        counter <= 3 -> CategorySpec.ZAPPING_BETWEEN_0_AND_3
                        else -> CategorySpec.ZAPPING_GREATER_THAN_3
                    }
                } == category
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.v("onReceive action=%s", intent?.action)

        val c = context ?: return
        val i = intent ?: return

        when (i.action) {
            ACTION_SHOW_LOCAL_PUSH ->
            {
                // Resolve params
                val category = i.getStringExtra(EXTRA_CATEGORY_KEY) ?: return
                // A missing day count becomes -1 and a missing offset becomes 0; neither stops the
                // push.
                val days = i.getIntExtra(EXTRA_DAYS_AFTER_FIRST_OPEN, -1)
                val offsetMin = i.getIntExtra(EXTRA_OFFSET_MINUTES, 0)

                // An unknown category key returns before goAsync, so the broadcast ends at once
                // and nothing is shown.
                val categorySpec = CategorySpec.BY_KEY[category] ?: return
                // goAsync keeps the broadcast alive after onReceive returns, until finish is
                // called on the pending result; the job receives both the pending result and the
                // scope for that.
                val pending = goAsync()
                val scope = CoroutineScope(SupervisorJob())
                // The job checks the category, shows the push and always finishes the broadcast.
                scope.launch(Dispatchers.IO) {
                    ShowLocalPushJob(c, category, days, offsetMin, this@LocalPushNotificationReceiver, categorySpec, pending, scope).run()
                }
            }
            ACTION_DISMISS_LOCAL_PUSH -> {
                // These extras use literal keys, not the constants above; if any of the three is
                // missing, no event is sent.
                val category = i.getStringExtra("local_push_category") ?: return
                val schedule = i.getStringExtra("local_push_schedule") ?: return
                val title = i.getStringExtra("local_push_raw_title") ?: return
                // A failing dispatch is recorded to Crashlytics instead of escaping onReceive.
                runCatching {
                    ObfuscatedApplicationBase.getInstance().analyticsManager.dispatchEvent(
                        LocalPushAction(
                            category = category,
                            schedule = schedule,
                            title = title,
                            action = "DISMISSED"
                        )
                    )
                }.onFailure { t -> FirebaseCrashlytics.getInstance().recordException(t) }
            }
            Intent.ACTION_BOOT_COMPLETED -> {
                val pending = goAsync()
                val scope = CoroutineScope(SupervisorJob())
                scope.launch(Dispatchers.IO) {
                    // Every stored alarm is set again after boot (the system drops them).
                    LocalPushScheduler.scheduleDelayedAlarms(c.applicationContext as CountryRadiosApplication)
                    // The broadcast is finished only after scheduling completes, and cancelling
                    // the scope afterwards ends its SupervisorJob.
                    pending.finish()
                    scope.cancel()
                }
            }
        }
    }
}
