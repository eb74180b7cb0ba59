package com.tordato.countryradios.localpushes

import com.tordato.countryradios.localpushes.spec.CategorySpec
import com.tordato.radios.egypt.R
import com.garlano.ituner.usagetracker.UsageTracker

/**
 * Reads the usage counters the local push categories rest on. The "delays" are the time passed
 * since the moment a category's schedule counts from (first launch, or leaving the app for the
 * churned category); the scheduler sets each alarm that many ms back from now plus its day and
 * offset, and 0 (moment unknown) schedules nothing.
 */
object LocalPushHelper {

    private fun elapsedSince(startMs: Long): Long = if (startMs <= 0L) 0L else System.currentTimeMillis() - startMs

    private fun firstLaunchMs(usageTracker: UsageTracker?): Long =
        usageTracker?.let { _COROUTINE.a.n(it.app, R.string.pref_key_first_launch_time, -1L) } ?: -1L

    // The zapping counter picks the one play/zapping category that applies now (as the receiver checks it)
    fun getCurrentTriggerCategory(usageTracker: UsageTracker?): CategorySpec {
        val counter = usageTracker?.let { _COROUTINE.a.n(it.app, R.string.pref_key_other_smartphone_zapping_counter, 0) } ?: 0L
        return when {
            counter < 1 -> CategorySpec.PLAY_RADIO_LESS_THAN_1
            counter <= 3 -> CategorySpec.ZAPPING_BETWEEN_0_AND_3
            else -> CategorySpec.ZAPPING_GREATER_THAN_3
        }
    }

    fun getTriggeredCategories(usageTracker: UsageTracker?): List<CategorySpec> {
        if (usageTracker == null) return emptyList()
        return buildList {
            if (_COROUTINE.a.n(usageTracker.app, R.string.pref_key_other_podcast_play_count, 0) > 0) add(CategorySpec.HAS_PLAYED_A_PODCAST)
            if (_COROUTINE.a.n(usageTracker.app, R.string.pref_key_other_last_left_app_at, 0) > 0) add(CategorySpec.HAS_LEFT_APP)
            add(getCurrentTriggerCategory(usageTracker))
        }
    }

    fun calculateDelayForScheduledAlarms(usageTracker: UsageTracker?): Long = elapsedSince(firstLaunchMs(usageTracker))

    fun calculateDelayForCategoryScheduledAlarms(usageTracker: UsageTracker?): Long = elapsedSince(firstLaunchMs(usageTracker))

    // Counts from the last time the user left the app (stored in seconds)
    fun calculateDelayForChurnedNotification(usageTracker: UsageTracker?): Long =
        elapsedSince((usageTracker?.let { _COROUTINE.a.n(it.app, R.string.pref_key_other_last_left_app_at, 0) } ?: 0L) * 1_000L)
}
