/*
 * Handles one broadcast action by computing notification suggestions on the IO dispatcher and
 * posting a notification built from four suggested positions. onReceive uses goAsync to keep the
 * broadcast alive while the work runs in a scope it creates for itself. A new use case is built
 * for each broadcast, and the code switches to the main dispatcher only to show the notification.
 * Failures are reported to Crashlytics instead of being rethrown, and the finally block finishes
 * the pending result on success and on failure.
 */
package com.tordato.countryradios.notifications.recentcontent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.playables.GetRecommendedItemsUseCase
import com.garlano.ituner.usecases.playables.GetRemoteTopStationsUseCase
import com.garlano.ituner.usecases.playables.suggestions.GetNotificationSuggestionsUseCase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentContentAlarmReceiver : BroadcastReceiver() {

    /**
     * The top-stations and recommended-items use cases share one CountryContentRepository and the
     * application's homeTabsRepository.
     */
    private fun buildSuggestionsUseCase(): GetNotificationSuggestionsUseCase {
        val homeTabsRepository = ObfuscatedApplicationBase.instance.homeTabsRepository
        val countryContentRepository = CountryContentRepository(GetLastLocationAny)

        return GetNotificationSuggestionsUseCase(
            UserContentRepository(),
            GetRemoteTopStationsUseCase(
                homeTabsRepository = homeTabsRepository,
                contentRepository = countryContentRepository
            ),
            GetRecommendedItemsUseCase(
                homeTabsRepository = homeTabsRepository,
                contentRepository = countryContentRepository
            )
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or a missing action ends the call without work. Any other action falls
        // through the when and does nothing.
        val context = context ?: return
        val action = intent?.action ?: return
        when (action) {
            "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS" -> {
                // goAsync lets the broadcast outlive onReceive's return. Its finish call is made
                // once, in the finally block below.
                val pendingResult = goAsync()
                // This scope is not tied to any lifecycle, so the receiver cancels it itself when
                // the work ends.
                val scope = CoroutineScope(SupervisorJob())

                scope.launch(Dispatchers.IO) {
                    try {
                        val data = buildSuggestionsUseCase()()

                        // A negative scheduleDelaySeconds skips the notification, while zero or
                        // more shows it.
                        if (data.scheduleDelaySeconds >= 0) {
                            withContext(Dispatchers.Main) {
                                // This inner catch records display failures here, so they do not
                                // reach the outer catch.
                                try {
                                    RecentContentNotificationBuilder.showNotification(
                                        MyApplication.getInstance(),
                                        data.position1, data.position2, data.position3, data.position4
                                    )
                                } catch (e: Throwable) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } finally {
                        pendingResult.finish()
                        // After finish, this cancel marks the scope's job cancelled; no suspension
                        // follows in this coroutine.
                        scope.cancel("Reached finally block in AlarmReceiver")
                    }
                }
            }
        }
    }
}
