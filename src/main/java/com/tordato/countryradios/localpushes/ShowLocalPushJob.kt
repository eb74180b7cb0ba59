/*
 * Shows one scheduled local push when its alarm broadcast fires. run does the work inside the
 * receiver's async window, reports any throwable to Crashlytics, and in every case finishes the
 * pending broadcast result and cancels the scope. The work deletes the alarm row, checks that the
 * database file exists and that the category may be shown, and picks a random push from the remote
 * config timing that matches days and offset. It then fills in the bracketed placeholders and
 * shows and logs the push only if every name resolved.
 */
package com.tordato.countryradios.localpushes

import android.content.BroadcastReceiver
import android.content.Context
import com.garlano.ituner.managers.analytics.events.LocalPushAction
import com.garlano.ituner.ObfuscatedApplicationBase
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmDatabase
import com.tordato.countryradios.localpushes.spec.CategorySpec
import com.tordato.countryradios.localpushes.spec.PushSpecParser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ShowLocalPushJob(
    private val context: Context,
    private val stationId: String,
    private val days: Int,
    private val offset: Int,
    private val receiver: LocalPushNotificationReceiver,
    private val type: CategorySpec,
    private val pendingResult: BroadcastReceiver.PendingResult,
    private val scope: CoroutineScope
) {

    suspend fun run() {
        try {
            showLocalPush()
        } catch (tx: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(tx)
        } finally {
            // Finishing the PendingResult ends the broadcast's async window; without it the
            // broadcast stays open until the system times it out.
            pendingResult.finish()
            scope.cancel()
        }
    }

    private suspend fun showLocalPush() {
        val alarmsDao = LocalPushScheduledAlarmDatabase.getInstance(context).scheduledAlarmDao()
        // The fired alarm's row goes before any early return, so it can be scheduled again even
        // when no push is shown.
        alarmsDao.delete(stationId, days, offset)

        if (!context.getDatabasePath("ituner.sqlite").exists()) {
            return
        }

        if (!receiver.shouldShowCategory(type, ObfuscatedApplicationBase.getInstance().usageTracker)) {
            return
        }

        val categories = CountryRadiosApplication.instance.remoteConfig.localPushes.categories
        val category = categories[type] ?: emptyList()
        // Both fields must match: days=3, offset=120 picks the entry with daysAfterFirstOpen 3 and
        // offsetMinutes 120. A category missing from config gives an empty list, so timing is
        // null.
        val timing = category.find { it.daysAfterFirstOpen == days && it.offsetMinutes == offset }

        if (timing == null) {
            return
        }

        // random() throws on an empty pushes list; run catches and records that.
        val content = timing.pushes.random()
        val titleNames = PushSpecParser.bracketPattern.findAll(content.title)
            .map { PushSpecParser.parse(it.groupValues[1]) }
            .toList()
        // Title names are appended after body names, so the list can hold duplicates; later checks
        // use distinct().
        val namesToResolve = PushSpecParser.bracketPattern.findAll(content.content)
            .map { PushSpecParser.parse(it.groupValues[1]) }
            .toList() + titleNames
        val replacements = LocalPushResolver.resolveNames(namesToResolve)

        // Every placeholder needs a resolved value, otherwise the push is not shown
        if ((namesToResolve.distinct() - replacements.keys).isNotEmpty()) {
            return
        }

        val title = PushSpecParser.bracketPattern.replace(content.title) { b ->
            replacements[PushSpecParser.parse(b.groupValues[1])] ?: b.value
        }
        val message = PushSpecParser.bracketPattern.replace(content.content) { b ->
            replacements[PushSpecParser.parse(b.groupValues[1])] ?: b.value
        }

        // Without an explicit playable, fall back to the only placeholder used in the texts
        val personalization = if (content.playable != null) {
            PushSpecParser.parse(content.playable)
        } else {
            // singleOrNull yields null for zero or for two or more distinct names, and then no
            // playable URI is built.
            namesToResolve.distinct().singleOrNull()
        }

        val playablePrefs = personalization?.let { LocalPushResolver.buildUri(it) }

        // The last argument is the raw template title, the same value logged as the analytics
        // title.
        ObfuscatedApplicationBase.getInstance().showCriticalLocalPush(
            type,
            title,
            message,
            playablePrefs,
            days,
            offset,
            content.title
        )

        ObfuscatedApplicationBase.getInstance().analyticsManager.dispatchEvent(LocalPushAction(
            category = stationId,
            schedule = "days=$days,offset=$offset",
            title = content.title,
            action = "SHOWED"
        ))
    }

}
