/*
 * Posts a notification suggesting four radios when a broadcast with the suggestions action
 * arrives. onReceive keeps the broadcast pending with goAsync and does the work on an IO
 * coroutine. That coroutine builds a suggestions facade and collects radios from the user's two
 * saved lists, adding radios from the home tabs when fewer than four are found. The notification
 * is posted on the main thread. A thrown exception is logged, and the finally block always
 * finishes the pending result and cancels the scope.
 */
package com.tordato.countryradios.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.h0
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.tordato.countryradios.notifications.recentcontent.RecentContentNotificationBuilder
import com.garlano.ituner.repositories.UserDataSorter
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.playables.PlayablesManager
import com.garlano.ituner.usecases.playables.PlayablesUseCase
import com.garlano.ituner.usecases.playables.suggestions.SuggestionsFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AppNotificationsAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS" -> {
                // goAsync keeps the broadcast alive after onReceive returns, so the coroutine can
                // finish the work; finish() in the finally block releases it.
                val pending: PendingResult = goAsync()
                // A fresh scope for each broadcast, cancelled as soon as its single job ends.
                val scope = CoroutineScope(SupervisorJob())
                scope.launch(Dispatchers.IO) {
                    try {
                        val facade = createSuggestionsUseCase()
                        showSuggestionsNotification(facade)
                    } catch (e: Exception) {
                        Timber.e(e, "Error showing suggestions notification")
                    } finally {
                        pending.finish()
                        scope.cancel()
                    }
                }
            }
        }
    }

    /**
     * Shows the suggestions notification (RecentContentNotificationBuilder) with four radios: the
     * favourites first, then the recents, then the home tabs' playables; with fewer than four
     * radios nothing is shown.
     */
    private suspend fun showSuggestionsNotification(facade: SuggestionsFacade) {
        // A LinkedHashSet keeps the insertion order, which sets the priority, and holds a radio
        // found in several sources only once.
        val radios = LinkedHashSet<Radio>()
        val saved = (facade.radioRepository.typeOneItems as List<*>) + (facade.radioRepository.typeTwoItems as List<*>)
        // Entries that are not UserSelectedEntity, or whose selectable is not a Radio, are
        // skipped.
        saved.mapNotNullTo(radios) { (it as? UserSelectedEntity)?.selectable as? Radio }
        if (radios.size < 4) {
            // Example: with two saved radios, tabs yielding three radios (one already saved) and
            // two other playables, the set ends with four radios.
            facade.playablesManager.loadTabs(4).filterIsInstanceTo(radios)
        }
        val four = radios.take(4)
        if (four.size < 4) return
        withContext(Dispatchers.Main) {
            try {
                RecentContentNotificationBuilder.showNotification(MyApplication.getInstance(), four[0], four[1], four[2], four[3])
            } catch (e: SecurityException) {
                // Notifications are not permitted: nothing is shown.
            }
        }
    }

    /**
     * Builds a new facade on every broadcast; both playable helpers get the same home tabs
     * repository and the same h0 instance.
     */
    private fun createSuggestionsUseCase(): SuggestionsFacade {
        val homeTabsRepository = ObfuscatedApplicationBase.instance.homeTabsRepository
        val locationUseCase = h0(LocationUseCase.instance)
        return SuggestionsFacade(
            UserDataSorter(),
            PlayablesManager(homeTabsRepository, locationUseCase),
            PlayablesUseCase(homeTabsRepository, locationUseCase),
        )
    }

    companion object
}
